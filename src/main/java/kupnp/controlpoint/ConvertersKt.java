/*
 * Supplies one shared SimpleXmlConverterFactory for Retrofit, built on the first request by
 * XmlConverterFactoryInitializer and reused afterwards.
 */
package kupnp.controlpoint;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public final class ConvertersKt {
    /**
     * LazyKt.lazy defaults to synchronized initialization, so the factory is created only once
     * even if the first calls race.
     */
    private static final Lazy xmlConverterLazy = LazyKt.lazy(XmlConverterFactoryInitializer.INSTANCE);

    public static final SimpleXmlConverterFactory getXmlConverter() {
        Object value = xmlConverterLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (SimpleXmlConverterFactory) value;
    }
}
