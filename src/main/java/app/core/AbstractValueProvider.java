package app.core;

import M.reflect.Graph;

/**
 * Provides a value for a graph, computed with an evaluator.
 */
abstract class AbstractValueProvider {

	final ModelEvaluator evaluator;

	AbstractValueProvider(ModelEvaluator evaluator) {
		this.evaluator = evaluator;
	}

	abstract Object evaluate(Graph g);
}
