package app.core;

import M.reflect.Edge;
import M.reflect.Graph;

/**
 * Evaluates model edges in a graph under a current context; subclasses supply the evaluation.
 */
abstract class ModelEvaluator {

	Object context;

	abstract Object evaluate(Object context, Edge model, Graph g);
}
