package kupnp.controlpoint;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.Format;
import org.simpleframework.xml.stream.Verbosity;

import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

final class XmlConverterFactoryInitializer extends Lambda<SimpleXmlConverterFactory> implements Function0<SimpleXmlConverterFactory> {
    public static final XmlConverterFactoryInitializer INSTANCE = new XmlConverterFactoryInitializer();

    XmlConverterFactoryInitializer() {
        super(0);
    }

    @Override
    public final SimpleXmlConverterFactory invoke() {
        // Non-strict reading tolerates elements and attributes that have no mapping.
        // AnnotationStrategy makes @Convert converters such as DeviceTypeConverter take effect. An
        // indent of 0 writes the XML without indentation.
        return SimpleXmlConverterFactory.createNonStrict(new Persister(new AnnotationStrategy(), new Format(0, Verbosity.HIGH)));
    }
}
