package app.core;

import M.reflect.Edge;
import M.reflect.Graph;

/**
 * Evaluates model edges in a graph under a current context; subclasses supply the evaluation.
 */
abstract class ModelEvaluator {

	Object context;

	static Object getContext(ModelEvaluator e) {
		return e.context;
	}

	static Object computeValue(ModelEvaluator e, Object context, Edge model, Graph g) {
		return e.evaluate(context, model, g);
	}

	abstract Object evaluate(Object context, Edge model, Graph g);
}
