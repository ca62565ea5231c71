/*
 * Simple XML converter that maps an ActionBody to and from XML through a single action-name child,
 * handing that child to ActionNameConverter in both directions.
 */
package kupnp.controlpoint;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import org.simpleframework.xml.convert.ConvertException;
import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeException;
import org.simpleframework.xml.stream.OutputNode;
import org.xmlpull.v1.XmlPullParserException;

public final class ActionBodyConverter implements Converter<ActionBody> {
    public static final ActionBodyConverter INSTANCE = new ActionBodyConverter();

    private ActionBodyConverter() {
    }

    @Override
    public ActionBody read(InputNode node) throws IOException, ConvertException, XmlPullParserException {
        Intrinsics.checkNotNullParameter(node, "node");
        // getNext returns the next unread child element, or null when there is none; a body
        // without that child is rejected with a ConvertException.
        InputNode inputNode = node.getNext();
        if (inputNode != null) {
            return new ActionBody(ActionNameConverter.INSTANCE.read(inputNode));
        }
        throw new ConvertException("Missing required ActionName Node");
    }

    @Override
    public void write(OutputNode node, ActionBody value) throws IOException, NodeException, XmlPullParserException {
        Intrinsics.checkNotNullParameter(node, "node");
        Intrinsics.checkNotNullParameter(value, "value");
        ActionNameConverter actionNameConverter = ActionNameConverter.INSTANCE;
        // getChild adds a new child element named actionName under node, which ActionNameConverter
        // then fills from the body's action name.
        OutputNode child = node.getChild("actionName");
        Intrinsics.checkNotNullExpressionValue(child, "getChild(...)");
        actionNameConverter.write(child, value.getActionName());
    }
}
