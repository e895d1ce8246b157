/*
 * Builds and hands out the single ExplainabilityApiV1 instance for the Arc container. The
 * constructor resolves the type and stereotype sets once and keeps two suppliers that yield the
 * reference providers for the ExplanationService and PredictionProviderFactory dependencies.
 * get(CreationalContext) asks the active Singleton context for the instance; under the CDI context
 * contract, that context calls create when no instance exists yet. create pulls each dependency
 * through its provider with a child creational context and passes both to the constructor.
 * Equality and hashing rest solely on getIdentifier.
 */
package org.kie.kogito.explainability.rest;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;
import javax.ws.rs.Path;

import org.kie.kogito.explainability.ExplanationService;
import org.kie.kogito.explainability.PredictionProviderFactory;

/**
 * This is generated bean. It works as a factory for {@link ExplainabilityApiV1}. In addition, it implements {@link Supplier}, returning itself.
 */
public class ExplainabilityApiV1_Bean implements InjectableBean<ExplainabilityApiV1>, Supplier
{

   /**
    * Two entries, the bean class and Object, loaded through the context class loader; the set is
    * unmodifiable once built.
    */
   private final Set<Type> types;

   /**
    * Holds only Path.
    */
   private final Set<Class<? extends Annotation>> stereotypes;

   /* Supplies the provider of the ExplanationService dependency */
   private final Supplier injectProviderSupplier1;

   /* Supplies the provider of the PredictionProviderFactory dependency */
   private final Supplier injectProviderSupplier2;

   public ExplainabilityApiV1_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2) {
      try {
         // With the context class loader, Class.forName resolves classes under the loader active
         // at construction, and initialize=true also runs their static initializers.
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         this.types = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(Class.forName("org.kie.kogito.explainability.rest.ExplainabilityApiV1", true, classLoader), Class.forName("java.lang.Object", true, classLoader))));
         this.stereotypes = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(Path.class)));
         this.injectProviderSupplier1 = injectProviderSupplier1;
         this.injectProviderSupplier2 = injectProviderSupplier2;
      } catch (Throwable t) {
         // A ClassNotFoundException from Class.forName escapes unchanged rather than wrapped.
         throw sneakyThrow(t);
      }
   }

   public String getIdentifier() {
      // Fixed value; equals and hashCode depend only on it, so two bean objects with the same
      // identifier compare equal.
      return "31dbcbc4df971bfc1054076a5cfa7b420ec477ea";
   }

   public Set<Type> getTypes() {
      return types;
   }

   public Class getScope() {
      return Singleton.class;
   }


   public Set<Class<? extends Annotation>> getStereotypes() {
      return stereotypes;
   }

   @Override
   public ExplainabilityApiV1 create(CreationalContext<ExplainabilityApiV1> creationalContext) {
      // The suppliers are called on every create, and each child context is derived from its
      // provider and the context passed in.
      InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
      Object explanationService = provider.get(CreationalContextImpl.child(provider, creationalContext));
      InjectableReferenceProvider provider2 = (InjectableReferenceProvider) injectProviderSupplier2.get();
      Object predictionProviderFactory = provider2.get(CreationalContextImpl.child(provider2, creationalContext));
      // Throws ClassCastException if either provider returns an object of another type.
      return new ExplainabilityApiV1((ExplanationService) explanationService, (PredictionProviderFactory) predictionProviderFactory);
   }

   @Override
   public Object get() {
      // Returns the bean itself, so a Supplier view of this bean yields the bean object, not an
      // ExplainabilityApiV1.
      return this;
   }

   @Override
   public ExplainabilityApiV1 get(CreationalContext<ExplainabilityApiV1> creationalContext) {
      // The active Singleton context returns its stored instance or makes one through create,
      // using the new CreationalContextImpl built here.
      return (ExplainabilityApiV1) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
   }

   @Override
   public Class getBeanClass() {
      return ExplainabilityApiV1.class;
   }

   @Override
   public boolean equals(Object other) {
      // A check for the same reference comes before any identifier comparison.
      if (Objects.referenceEquals(this, other)) {
         return true;
      } else if (other == null) {
         return false;
      } else if (other instanceof InjectableBean) {
         // Any InjectableBean with an equal identifier counts as equal, even one of another class.
         return getIdentifier().equals(((InjectableBean)other).getIdentifier());
      }
      return false;
   }

   @Override
   public int hashCode() {
      return getIdentifier().hashCode();
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      // Erasure makes the cast a no-op, so the throwable is thrown as it is.
      throw (T) throwable;
   }

}
