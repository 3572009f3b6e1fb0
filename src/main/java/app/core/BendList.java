package app.core;

import java.util.ArrayList;

/** The bends of a link in path order; a list cell is an index. */
public class BendList extends ArrayList<Bend> {
  public Object first() {
    return get(0);
  }

  public Object last() {
    return get(size() - 1);
  }

  public Object elementAt(int index) {
    return get(index);
  }

  public int firstCell() {
    return 0;
  }

  public int lastCell() {
    return size() - 1;
  }

  public int cellOf(Object element) {
    return indexOf(element);
  }

  public void insertAfter(Object element, int cell) {
    add(cell + 1, (Bend) element);
  }

  public void insertBefore(Object element, int cell) {
    add(cell, (Bend) element);
  }
}
