package M.v.S.m;

import M.m.y;
import M.m.v;
import M.v.H;

/** The source of the rectangles (M.A.g) a node occupies. */
public interface j {
	y M(H graph, v node);
}
