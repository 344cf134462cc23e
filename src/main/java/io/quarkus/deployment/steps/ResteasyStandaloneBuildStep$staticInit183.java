/*
 * Builds a RESTEasy deployment description and a set of static asset paths, then hands both, with
 * root path "/", to ResteasyStandaloneRecorder.staticInit. Most slots hold empty collections that
 * are wired into a ResteasyDeploymentImpl through setters. Only three collections are filled: the
 * scanned resource class names, the provider class names and the path set. Nothing is read from or
 * written to the startup context, so this task depends on no other task's keys.
 */
package io.quarkus.deployment.steps;

public class ResteasyStandaloneBuildStep$staticInit183 implements io.quarkus.runtime.StartupTask {

    public ResteasyStandaloneBuildStep$staticInit183() {}

    @Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
        // The array has 41 slots because the highest index written is 40, which holds the path
        // set; a smaller array would make deploy_0 throw ArrayIndexOutOfBoundsException.
        Object[] tmp = new Object[41];
        deploy_0(context, tmp);
	}

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] tmp) {
        // The deployment is created first in slot 37, but it is configured only after every
        // collection exists, because each setter below reads one of the earlier slots.
        tmp[37] = new org.jboss.resteasy.core.ResteasyDeploymentImpl();
        // Each new collection is stored twice, for example in tmp[1] and tmp[2], and the setter
        // later reads the even slot. Both slots refer to the same object, so adding to either one
        // changes what the deployment sees.
        tmp[1] = new java.util.HashMap();
        tmp[2] = tmp[1];
        tmp[3] = new java.util.ArrayList();
        tmp[4] = tmp[3];
        tmp[5] = new java.util.HashMap();
        tmp[6] = tmp[5];
        tmp[7] = new java.util.HashMap();
        tmp[8] = tmp[7];
        tmp[9] = new java.util.ArrayList();
        tmp[10] = tmp[9];
        tmp[11] = new java.util.ArrayList();
        // Resource classes are named as strings rather than Class objects; this list ends up with
        // two entries and is passed to setScannedResourceClasses.
        java.util.Collection scannedResourceClassNames = (java.util.Collection)tmp[11];
        scannedResourceClassNames.add("org.kie.kogito.trusty.service.api.ExecutionsApiV1");
        scannedResourceClassNames.add("org.kie.kogito.trusty.service.api.DecisionsApiV1");
        tmp[12] = scannedResourceClassNames;
        tmp[13] = new java.util.ArrayList();
        tmp[14] = tmp[13];
        tmp[15] = new java.util.ArrayList();
        tmp[16] = tmp[15];
        tmp[17] = new java.util.HashMap();
        tmp[18] = tmp[17];
        tmp[19] = new java.util.ArrayList();
        // This list holds 27 provider names in insertion order and becomes providerClasses.
        // Because they are strings, renaming or removing one of these classes is not caught when
        // the code is compiled.
        java.util.Collection providerClassNames = (java.util.Collection)tmp[19];
        providerClassNames.add("org.jboss.resteasy.plugins.providers.sse.SseEventOutputProvider");
        providerClassNames.add("io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver");
        providerClassNames.add("io.quarkus.resteasy.runtime.vertx.JsonObjectWriter");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.ReactiveStreamProvider");
        providerClassNames.add("org.jboss.resteasy.plugins.interceptors.CacheControlFeature");
        providerClassNames.add("org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.CompletionStageProvider");
        providerClassNames.add("org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.jackson.ResteasyJackson2Provider");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.jackson.UnrecognizedPropertyExceptionHandler");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.FileProvider");
        providerClassNames.add("io.quarkus.resteasy.runtime.ForbiddenExceptionMapper");
        providerClassNames.add("org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.jackson.PatchMethodFilter");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.ByteArrayProvider");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.StringTextStar");
        providerClassNames.add("io.quarkus.resteasy.runtime.vertx.JsonArrayWriter");
        providerClassNames.add("io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper");
        providerClassNames.add("io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.StreamingOutputProvider");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.ReaderProvider");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.DataSourceProvider");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.FileRangeWriter");
        providerClassNames.add("org.jboss.resteasy.plugins.providers.InputStreamProvider");
        tmp[20] = providerClassNames;
        tmp[21] = new java.util.ArrayList();
        tmp[22] = tmp[21];
        tmp[23] = new java.util.ArrayList();
        tmp[24] = tmp[23];
        tmp[25] = new java.util.HashMap();
        tmp[26] = tmp[25];
        tmp[27] = new java.util.ArrayList();
        tmp[28] = tmp[27];
        tmp[29] = new java.util.ArrayList();
        tmp[30] = tmp[29];
        tmp[31] = new java.util.ArrayList();
        tmp[32] = tmp[31];
        tmp[33] = new java.util.ArrayList();
        tmp[34] = tmp[33];
        tmp[35] = new java.util.ArrayList();
        tmp[36] = tmp[35];
        // Each cast below must match the type put in that slot: every Map setter reads a HashMap
        // slot and every List setter reads an ArrayList slot, otherwise a ClassCastException is
        // thrown.
        org.jboss.resteasy.core.ResteasyDeploymentImpl deployment = (org.jboss.resteasy.core.ResteasyDeploymentImpl)tmp[37];
        java.util.Map languageExtensions = (java.util.Map)tmp[2];
        deployment.setLanguageExtensions(languageExtensions);
        java.util.List resourceClasses = (java.util.List)tmp[4];
        deployment.setResourceClasses(resourceClasses);
        java.util.Map constructedDefaultContextObjects = (java.util.Map)tmp[6];
        deployment.setConstructedDefaultContextObjects(constructedDefaultContextObjects);
        java.lang.Boolean widerRequestMatching =  false;
        deployment.setWiderRequestMatching(widerRequestMatching);
        java.util.Map defaultContextObjects = (java.util.Map)tmp[8];
        deployment.setDefaultContextObjects(defaultContextObjects);
        java.lang.Boolean deploymentSensitiveFactoryEnabled =  false;
        deployment.setDeploymentSensitiveFactoryEnabled(deploymentSensitiveFactoryEnabled);
        java.lang.Boolean registerBuiltin =  false;
        deployment.setRegisterBuiltin(registerBuiltin);
        java.util.List resourceFactories = (java.util.List)tmp[10];
        deployment.setResourceFactories(resourceFactories);
        java.lang.Boolean useContainerFormParams =  false;
        deployment.setUseContainerFormParams(useContainerFormParams);
        java.util.List scannedResourceClasses = (java.util.List)tmp[12];
        deployment.setScannedResourceClasses(scannedResourceClasses);
        java.util.List actualResourceClasses = (java.util.List)tmp[14];
        deployment.setActualResourceClasses(actualResourceClasses);
        java.util.List jndiResources = (java.util.List)tmp[16];
        deployment.setJndiResources(jndiResources);
        // The async job service values (100 max results, a pool size of 100, base path
        // "/asynch/jobs" and max wait 300_000) are set, while the service itself is switched off
        // by asyncJobServiceEnabled being false.
        java.lang.Integer asyncJobServiceMaxJobResults =  100;
        deployment.setAsyncJobServiceMaxJobResults(asyncJobServiceMaxJobResults);
        java.lang.Integer asyncJobServiceThreadPoolSize =  100;
        deployment.setAsyncJobServiceThreadPoolSize(asyncJobServiceThreadPoolSize);
        deployment.setAsyncJobServiceBasePath("/asynch/jobs");
        java.util.Map scannedResourceClassesWithBuilder = (java.util.Map)tmp[18];
        deployment.setScannedResourceClassesWithBuilder(scannedResourceClassesWithBuilder);
        java.lang.Boolean asyncJobServiceEnabled =  false;
        deployment.setAsyncJobServiceEnabled(asyncJobServiceEnabled);
        java.lang.Boolean addCharset =  true;
        deployment.setAddCharset(addCharset);
        java.util.List providerClasses = (java.util.List)tmp[20];
        deployment.setProviderClasses(providerClasses);
        // The injector factory is also given as a class name string, so QuarkusInjectorFactory
        // must keep this exact fully qualified name.
        deployment.setInjectorFactoryClass("io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
        java.util.List resources = (java.util.List)tmp[22];
        deployment.setResources(resources);
        deployment.setAsyncJobServiceMaxWait(300_000L);
        java.util.List jndiComponentResources = (java.util.List)tmp[24];
        deployment.setJndiComponentResources(jndiComponentResources);
        java.util.Map mediaTypeMappings = (java.util.Map)tmp[26];
        deployment.setMediaTypeMappings(mediaTypeMappings);
        java.util.List unwrappedExceptions = (java.util.List)tmp[28];
        deployment.setUnwrappedExceptions(unwrappedExceptions);
        java.util.List actualProviderClasses = (java.util.List)tmp[30];
        deployment.setActualProviderClasses(actualProviderClasses);
        java.util.List scannedProviderClasses = (java.util.List)tmp[32];
        deployment.setScannedProviderClasses(scannedProviderClasses);
        java.util.List scannedJndiComponentResources = (java.util.List)tmp[34];
        deployment.setScannedJndiComponentResources(scannedJndiComponentResources);
        java.lang.Boolean securityEnabled =  false;
        deployment.setSecurityEnabled(securityEnabled);
        java.util.List providers = (java.util.List)tmp[36];
        deployment.setProviders(providers);
        // tmp[38] aliases the now configured deployment; the recorder call reads it back as the
        // ResteasyDeployment interface type.
        tmp[38] = deployment;
        // A HashSet of 18 Swagger UI asset paths under /webjars, most of them present both plain
        // and as a .gz variant. Because it is a HashSet, iteration order is not the insertion
        // order shown.
        tmp[39] = new java.util.HashSet();
        java.util.Collection pathCollection = (java.util.Collection)tmp[39];
        pathCollection.add("/webjars/swagger-ui/3.25.0/oauth2-redirect.html.gz");
        pathCollection.add("/webjars/swagger-ui/3.25.0/swagger-ui-standalone-preset.js.map");
        pathCollection.add("/webjars/swagger-ui/3.25.0/favicon-32x32.png");
        pathCollection.add("/webjars/swagger-ui/3.25.0/swagger-ui-bundle.js.map");
        pathCollection.add("/webjars/swagger-ui/3.25.0/swagger-ui.css");
        pathCollection.add("/webjars/swagger-ui/3.25.0/swagger-ui.js");
        pathCollection.add("/webjars/swagger-ui/3.25.0/swagger-ui.css.gz");
        pathCollection.add("/webjars/swagger-ui/3.25.0/oauth2-redirect.html");
        pathCollection.add("/webjars/swagger-ui/3.25.0/index.html");
        pathCollection.add("/webjars/swagger-ui/3.25.0/swagger-ui-bundle.js");
        pathCollection.add("/webjars/swagger-ui/3.25.0/swagger-ui.css.map");
        pathCollection.add("/webjars/swagger-ui/3.25.0/favicon-16x16.png");
        pathCollection.add("/webjars/swagger-ui/3.25.0/index.html.gz");
        pathCollection.add("/webjars/swagger-ui/3.25.0/swagger-ui.js.gz");
        pathCollection.add("/webjars/swagger-ui/3.25.0/swagger-ui-standalone-preset.js");
        pathCollection.add("/webjars/swagger-ui/3.25.0/swagger-ui.js.map");
        pathCollection.add("/webjars/swagger-ui/3.25.0/swagger-ui-standalone-preset.js.gz");
        pathCollection.add("/webjars/swagger-ui/3.25.0/swagger-ui-bundle.js.gz");
        tmp[40] = pathCollection;
        // The recorder is created only after both arguments are complete; staticInit then receives
        // the deployment, the root path "/" and the path set.
        tmp[0] = new io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder();
        org.jboss.resteasy.spi.ResteasyDeployment resteasyDeployment = (org.jboss.resteasy.spi.ResteasyDeployment)tmp[38];
        java.util.Set paths = (java.util.Set)tmp[40];
        ((io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder)tmp[0]).staticInit(resteasyDeployment, "/", paths);
    }
}
