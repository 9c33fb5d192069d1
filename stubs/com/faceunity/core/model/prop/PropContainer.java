// Stand-in for the FaceUnity core SDK (com.faceunity:core) PropContainer: the props shown on the video, kept as a
// list (nothing is drawn here).
package com.faceunity.core.model.prop;

import java.util.ArrayList;
import java.util.List;

public class PropContainer {
    private final List<Prop> props = new ArrayList<>();

    public synchronized boolean addProp(Prop prop) {
        if (prop == null || props.contains(prop)) return false;
        return props.add(prop);
    }

    public synchronized boolean removeProp(Prop prop) {
        return props.remove(prop);
    }

    public synchronized void removeAllProp() {
        props.clear();
    }

    public synchronized List<Prop> getAllProp() {
        return new ArrayList<>(props);
    }
}
