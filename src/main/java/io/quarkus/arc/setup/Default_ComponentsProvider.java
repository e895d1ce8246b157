/*
 * Builds the set of bean and observer objects handed to the ArC container. getComponents fills one
 * HashMap from string keys to bean objects, fills a list of observer objects, and wraps both in a
 * Components instance. A bean that needs other beans is wired by reading the earlier entries back
 * out of the same map by key, casting them to Supplier and passing them to its constructor. The
 * map is the only state the helper methods share, so the order addBeans1, then addBeans2, then
 * addObservers1 matters: every lookup relies on an entry put by an earlier line or an earlier
 * method.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;

import java.util.List;
import java.util.Map;

/**
 * The map and list are raw types and every lookup is an unchecked cast, so this annotation keeps
 * the class free of unchecked warnings; it does not add any type checking.
 */
@SuppressWarnings("unchecked")
public class Default_ComponentsProvider implements ComponentsProvider {

  /**
   * Each call builds a fresh map and list and new bean instances, so two calls return two
   * independent Components with no shared objects.
   */
  @Override
  public Components getComponents() {
    // Keyed registry that the helpers both fill and read from; a put under a key that is already
    // present would replace the earlier bean, leaving only the last one in values().
    java.util.Map bdiMap = new java.util.HashMap<>();
    addBeans1(bdiMap);
    // Runs second because its own lookups, such as the Vert.x producer and the vertx synthetic
    // bean, only resolve once addBeans1 has populated them.
    addBeans2(bdiMap);
    // Receives the observer objects; observers are kept apart from beans and are not stored in the
    // keyed map.
    java.util.List oiList = new java.util.ArrayList<>();
    // Needs the filled bean map because the observer is built from a bean looked up by key;
    // calling it before the addBeans methods would pass a null supplier.
    addObservers1(bdiMap, oiList);
    // Left empty, so Components receives no extra contexts from this provider.
    java.util.List contexts = new java.util.ArrayList<>();
    // Also left empty: no transitive interceptor bindings are registered here.
    java.util.Map transitiveInterceptorBindings = new java.util.HashMap<>();

    // Passes the values() view of the map rather than the map itself, so the keys are dropped here
    // and only serve as wiring handles above. HashMap gives no ordering guarantee, so the bean
    // collection may arrive in any order regardless of insertion order.
    return new Components(bdiMap.values(), oiList, contexts, transitiveInterceptorBindings);
  }

  /**
   * Registers beans in dependency order: a bean with no constructor arguments is put first, and
   * any bean taking suppliers is put only after every key it looks up. A HashMap get on a key not
   * yet put returns null, which would reach the constructor silently rather than failing here.
   */
  private void addBeans1(Map bdiMap) {
    bdiMap.put("7f01717766ad602cbb8025e03fed6aba9823b38b", new io.quarkus.jackson.ObjectMapperProducer_Bean());
    bdiMap.put("29efa7b6c09f5f806580e59c31b0b9832488e1e4", new org.eclipse.microprofile.context.ManagedExecutor_29efa7b6c09f5f806580e59c31b0b9832488e1e4_Synthetic_Bean());
    bdiMap.put("26151128ac38f9bc3bae39c3d74d2b62ff51e516", new io.quarkus.vertx.runtime.VertxProducer_Bean());
    bdiMap.put("9260aa608251c44230eeb9b234f605844a7622bf", new io.quarkus.vertx.http.runtime.CurrentVertxRequest_Bean());
    bdiMap.put("ebd8d2e234fe30ef91ad56fbe22532708a21ec71", new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_Bean());
    bdiMap.put("64cd4dad4f02b53662e6c06d41b7432fe7bc6fbe", new io.quarkus.arc.runtime.CommandLineArgumentsProducer_Bean());
    // The cast assumes the stored bean object is a Supplier; if it were not, the cast would throw
    // ClassCastException at this line before any further beans are registered.
    java.util.function.Supplier ObjectMapperProducerBean = (java.util.function.Supplier) bdiMap.get("7f01717766ad602cbb8025e03fed6aba9823b38b");
    bdiMap.put("f88ee0f3147467fb5d6ddd8743b8232795b4dbb2", new io.quarkus.jackson.ObjectMapperProducer_ProducerMethod_objectMapper_459fe91b5c1eca7cfa0ed8c9ae691addf2041978_Bean(ObjectMapperProducerBean));
    java.util.function.Supplier SmallRyeContextPropagationProviderBean = (java.util.function.Supplier) bdiMap.get("ebd8d2e234fe30ef91ad56fbe22532708a21ec71");
    bdiMap.put("c68043203f6f169116904dabfcc66b80f3499570", new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_562122ea5bb91387a9df923da028ed6a0e60b61c_Bean(SmallRyeContextPropagationProviderBean));
    bdiMap.put("9668042d4e9a29d5b4421f8667371f65e67c4c7a", new io.quarkus.vertx.http.runtime.RouterProducer_Bean());
    bdiMap.put("bea4318a6f2b0d71e0898eb2bef25cd5560b90dd", new io.smallrye.config.inject.ConfigProducer_Bean());
    java.util.function.Supplier ConfigProducerBean = (java.util.function.Supplier) bdiMap.get("bea4318a6f2b0d71e0898eb2bef25cd5560b90dd");
    bdiMap.put("7614d554465a42123af466f0ff9687b05f2d2ff7", new io.smallrye.config.inject.ConfigProducer_ProducerMethod_getIntegerValue_a0ba5104b15a40c40426fad85f1e1655fc3ae052_Bean(ConfigProducerBean));
    bdiMap.put("7c31d5064e6d5db248fafa10f188ca6323f3f983", new io.vertx.core.Vertx_7c31d5064e6d5db248fafa10f188ca6323f3f983_Synthetic_Bean());
    java.util.function.Supplier VertxProducerBean = (java.util.function.Supplier) bdiMap.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
    java.util.function.Supplier vertxBean = (java.util.function.Supplier) bdiMap.get("7c31d5064e6d5db248fafa10f188ca6323f3f983");
    bdiMap.put("2a2cbd7593441d92d64533e65d30b5eb4b902116", new io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_rx_02c8a87d98eebd4229185a5c68ec92a71d190811_Bean(VertxProducerBean, vertxBean));
    java.util.function.Supplier ConfigProducerBean1 = (java.util.function.Supplier) bdiMap.get("bea4318a6f2b0d71e0898eb2bef25cd5560b90dd");
    bdiMap.put("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89", new io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceStringConfigProperty_75511873be6a3e578c4555b07b03c7231f99c7bc_Bean(ConfigProducerBean1));
    java.util.function.Supplier VertxProducerBean1 = (java.util.function.Supplier) bdiMap.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
    java.util.function.Supplier vertxBean1 = (java.util.function.Supplier) bdiMap.get("7c31d5064e6d5db248fafa10f188ca6323f3f983");
    bdiMap.put("34fb3aad379eaf11b2702022450ef49495a58440", new io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_mutiny_d5befbd244a8a884fd08fff108d174c7e738c2d3_Bean(VertxProducerBean1, vertxBean1));
    java.util.function.Supplier ConfigProducerGetIntegerValueBean = (java.util.function.Supplier) bdiMap.get("7614d554465a42123af466f0ff9687b05f2d2ff7");
    java.util.function.Supplier ConfigProducerGetIntegerValueBean1 = (java.util.function.Supplier) bdiMap.get("7614d554465a42123af466f0ff9687b05f2d2ff7");
    bdiMap.put("76c7dd8bad8b4b1b36496f8e2b9149bffab08d45", new org.kie.kogito.explainability.LimeExplainerProducer_Bean(ConfigProducerGetIntegerValueBean, ConfigProducerGetIntegerValueBean1));
    java.util.function.Supplier mutinyBean = (java.util.function.Supplier) bdiMap.get("34fb3aad379eaf11b2702022450ef49495a58440");
    java.util.function.Supplier SmallRyeContextPropagationProviderGetAllThreadContextBean = (java.util.function.Supplier) bdiMap.get("c68043203f6f169116904dabfcc66b80f3499570");
    java.util.function.Supplier orgEclipseMicroprofileContextManagedExecutorBean = (java.util.function.Supplier) bdiMap.get("29efa7b6c09f5f806580e59c31b0b9832488e1e4");
    bdiMap.put("8c9043bdb62ca60b2c2250a97fd91954e5efc36a", new org.kie.kogito.explainability.PredictionProviderFactoryImpl_Bean(mutinyBean, SmallRyeContextPropagationProviderGetAllThreadContextBean, orgEclipseMicroprofileContextManagedExecutorBean));
    java.util.function.Supplier VertxProducerBean3 = (java.util.function.Supplier) bdiMap.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
    java.util.function.Supplier vertxBean2 = (java.util.function.Supplier) bdiMap.get("7c31d5064e6d5db248fafa10f188ca6323f3f983");
    bdiMap.put("fae48a4292f4efd28662a4fa743d0fc6ac5d66e3", new io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_axle_0e5be0f8623c114994e268d0facabac8dc8a9d04_Bean(VertxProducerBean3, vertxBean2));
    java.util.function.Supplier ConfigProducerProduceStringConfigPropertyBean = (java.util.function.Supplier) bdiMap.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
    bdiMap.put("a369207d86fcb9dd9049f7ac1b5b996bb7f9346c", new io.smallrye.health.AsyncHealthCheckFactory_Bean(ConfigProducerProduceStringConfigPropertyBean));
    java.util.function.Supplier LimeExplainerProducerBean = (java.util.function.Supplier) bdiMap.get("76c7dd8bad8b4b1b36496f8e2b9149bffab08d45");
    bdiMap.put("dcaf20fa65d282f68e665bb3a42e90563b1aea01", new org.kie.kogito.explainability.LimeExplainerProducer_ProducerMethod_produce_6db118d43a4633fb6865aa0e1b2d3e533f29dd1f_Bean(LimeExplainerProducerBean));
    java.util.function.Supplier LimeExplainerProducerProduceBean = (java.util.function.Supplier) bdiMap.get("dcaf20fa65d282f68e665bb3a42e90563b1aea01");
    bdiMap.put("44822613ec702078bc220c9c5e599dc016207d0b", new org.kie.kogito.explainability.ExplanationServiceImpl_Bean(LimeExplainerProducerProduceBean));
    java.util.function.Supplier AsyncHealthCheckFactoryBean = (java.util.function.Supplier) bdiMap.get("a369207d86fcb9dd9049f7ac1b5b996bb7f9346c");
    bdiMap.put("fe001ea39522cf1b4389c03c7793eaddff41b8e3", new io.smallrye.health.registry.LivenessHealthRegistry_Bean(AsyncHealthCheckFactoryBean));
    java.util.function.Supplier AsyncHealthCheckFactoryBean1 = (java.util.function.Supplier) bdiMap.get("a369207d86fcb9dd9049f7ac1b5b996bb7f9346c");
    bdiMap.put("12876ccbd77bc29bbf0f232613c8bb8ed37da02e", new io.smallrye.health.registry.ReadinessHealthRegistry_Bean(AsyncHealthCheckFactoryBean1));
    java.util.function.Supplier objectMapperBean = (java.util.function.Supplier) bdiMap.get("f88ee0f3147467fb5d6ddd8743b8232795b4dbb2");
    bdiMap.put("cbba353b3c7a0af2446e2b6ef595047923f869bd", new io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver_Bean(objectMapperBean));
    bdiMap.put("12fc2402a40566a35aaf6bd0cacea9be4bc27e02", new io.quarkus.arc.runtime.LifecycleEventRunner_Bean());
    java.util.function.Supplier AsyncHealthCheckFactoryBean2 = (java.util.function.Supplier) bdiMap.get("a369207d86fcb9dd9049f7ac1b5b996bb7f9346c");
    java.util.function.Supplier ConfigProducerProduceStringConfigPropertyBean1 = (java.util.function.Supplier) bdiMap.get("c37eb7a7b68c5dfab58ffa0aa7615d7f61631d89");
    java.util.function.Supplier LivenessHealthRegistryBean = (java.util.function.Supplier) bdiMap.get("fe001ea39522cf1b4389c03c7793eaddff41b8e3");
    java.util.function.Supplier ReadinessHealthRegistryBean = (java.util.function.Supplier) bdiMap.get("12876ccbd77bc29bbf0f232613c8bb8ed37da02e");
    java.util.function.Supplier ConfigProducerGetIntegerValueBean2 = (java.util.function.Supplier) bdiMap.get("7614d554465a42123af466f0ff9687b05f2d2ff7");
    bdiMap.put("33f68fc5dcbad20b8b7391bf05d322785d0983fe", new io.smallrye.health.SmallRyeHealthReporter_Bean(AsyncHealthCheckFactoryBean2, ConfigProducerProduceStringConfigPropertyBean1, LivenessHealthRegistryBean, ReadinessHealthRegistryBean, ConfigProducerGetIntegerValueBean2));
    bdiMap.put("fa01c1511a5093e7091f7f1aaf486740f49a1ec2", new io.quarkus.jackson.customizer.RegisterSerializersAndDeserializersCustomizer_Bean());
    java.util.function.Supplier ExplanationServiceImplBean = (java.util.function.Supplier) bdiMap.get("44822613ec702078bc220c9c5e599dc016207d0b");
    java.util.function.Supplier PredictionProviderFactoryImplBean = (java.util.function.Supplier) bdiMap.get("8c9043bdb62ca60b2c2250a97fd91954e5efc36a");
    bdiMap.put("31dbcbc4df971bfc1054076a5cfa7b420ec477ea", new org.kie.kogito.explainability.rest.ExplainabilityApiV1_Bean(ExplanationServiceImplBean, PredictionProviderFactoryImplBean));
    java.util.function.Supplier VertxProducerBean4 = (java.util.function.Supplier) bdiMap.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
    java.util.function.Supplier axleBean = (java.util.function.Supplier) bdiMap.get("fae48a4292f4efd28662a4fa743d0fc6ac5d66e3");
    bdiMap.put("c7faeb8315341d07043744c0aecc568677ecad64", new io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_axleEventBus_22e5199cb197241a6ed9918c5c1fb778c137058b_Bean(VertxProducerBean4, axleBean));
    java.util.function.Supplier CommandLineArgumentsProducerBean = (java.util.function.Supplier) bdiMap.get("64cd4dad4f02b53662e6c06d41b7432fe7bc6fbe");
    bdiMap.put("f447fdf257d3038385b5feaae4eab95076bb7b59", new io.quarkus.arc.runtime.CommandLineArgumentsProducer_ProducerMethod_getCommandLineArgs_fcffb0711c3031ac5af6b7cdefb4d990a1f6c810_Bean(CommandLineArgumentsProducerBean));
  }
  /**
   * Continues the same map without clearing it; every lookup here resolves keys put by addBeans1
   * or by earlier lines of this method.
   */
  private void addBeans2(Map bdiMap) {
    java.util.function.Supplier VertxProducerBean5 = (java.util.function.Supplier) bdiMap.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
    java.util.function.Supplier vertxBean3 = (java.util.function.Supplier) bdiMap.get("7c31d5064e6d5db248fafa10f188ca6323f3f983");
    bdiMap.put("6edab999acfb68134b0573a83e11204e293dc7da", new io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_eventbus_92174a3813c41f170602a2a19998deea8f7eeb18_Bean(VertxProducerBean5, vertxBean3));
    java.util.function.Supplier CurrentVertxRequestBean = (java.util.function.Supplier) bdiMap.get("9260aa608251c44230eeb9b234f605844a7622bf");
    bdiMap.put("829d4c411ba464dc4404d780931853771c3a2740", new io.quarkus.vertx.http.runtime.CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean(CurrentVertxRequestBean));
    java.util.function.Supplier VertxProducerBean6 = (java.util.function.Supplier) bdiMap.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
    java.util.function.Supplier mutinyBean = (java.util.function.Supplier) bdiMap.get("34fb3aad379eaf11b2702022450ef49495a58440");
    bdiMap.put("10f2575aaf9feaed9befd21496022a99c743946b", new io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_mutinyEventBus_65fcf7e1f3e3ede9a22f691ca70366b9564c7aad_Bean(VertxProducerBean6, mutinyBean));
    java.util.function.Supplier RouterProducerBean = (java.util.function.Supplier) bdiMap.get("9668042d4e9a29d5b4421f8667371f65e67c4c7a");
    bdiMap.put("2f4cbcc73234827699a8552d22b09a89e86fc75b", new io.quarkus.vertx.http.runtime.RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean(RouterProducerBean));
    java.util.function.Supplier VertxProducerBean7 = (java.util.function.Supplier) bdiMap.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
    java.util.function.Supplier rxBean = (java.util.function.Supplier) bdiMap.get("2a2cbd7593441d92d64533e65d30b5eb4b902116");
    bdiMap.put("2eddcd9cdca607d5b60f12ba657bbe9cb9252059", new io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_rxEventBus_382d702496a3adb93b5abb1e6d09df7ee08115ba_Bean(VertxProducerBean7, rxBean));
    // This bean and the four below take no constructor arguments, so their position does not
    // affect any lookup.
    bdiMap.put("6ef9dd9271a740aaa271e8a1efa2231088d015f4", new io.netty.channel.EventLoopGroup_6ef9dd9271a740aaa271e8a1efa2231088d015f4_Synthetic_Bean());
    bdiMap.put("e0d9529bd8e82f33c3bbdde0861773027f3f2e0a", new io.netty.channel.EventLoopGroup_e0d9529bd8e82f33c3bbdde0861773027f3f2e0a_Synthetic_Bean());
    bdiMap.put("dbf1993ec212e2fe67e79bbe5aaa6fa38a029def", new io.quarkus.arc.impl.ActivateRequestContextInterceptor_Bean());
    bdiMap.put("265f70500b5c319107189b4d187fe5f30f2cb0f4", new io.quarkus.arc.impl.LockInterceptor_Bean());
    bdiMap.put("8d3282613b48cbee05f399ba5d75ae456d4ad359", new io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService_Bean());
  }

  /**
   * Reads from bdiMap but never writes to it; appends exactly one observer to oiList.
   */
  private void addObservers1(Map bdiMap, List oiList) {
    java.util.function.Supplier VertxProducerBean8 = (java.util.function.Supplier) bdiMap.get("26151128ac38f9bc3bae39c3d74d2b62ff51e516");
    oiList.add(new io.quarkus.vertx.runtime.VertxProducer_Observer_undeployVerticles_fda2b2454e6ce0536013345bb7220782b683de7e(VertxProducerBean8));
  }

}
