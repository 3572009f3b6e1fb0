package app.util;

/** The listener list of a LayoutRunner. */
public class ListenerList extends javax.swing.event.EventListenerList {
}
