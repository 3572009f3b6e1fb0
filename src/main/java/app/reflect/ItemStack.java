package app.reflect;

import java.util.Stack;

/**
 * A last-in, first-out stack of items.
 */
public class ItemStack extends Stack<Object> {
}
