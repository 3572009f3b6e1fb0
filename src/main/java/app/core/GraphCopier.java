package app.core;

import M.copy.GraphCopyFactory;

/**
 * Copies graphs with a copy factory.
 */
interface GraphCopier {

	GraphCopyFactory getCopyFactory();
}
