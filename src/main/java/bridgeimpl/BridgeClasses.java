package bridgeimpl;

import java.util.ArrayList;

import bridgeapi.BridgeInterface;

/**
 * A bridge that hosts its toolkit's content in view classes of its own.
 */
public interface BridgeClasses extends BridgeInterface {
    ArrayList<Class> getClasses();
}
