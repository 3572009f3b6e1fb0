package app.core;

/** Port configuration slot, stored by NodePortConfigs under this class. */
interface zk {
}
