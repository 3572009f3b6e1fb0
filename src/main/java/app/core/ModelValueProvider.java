/*
 * Evaluates one fixed edge model through its evaluator, passing the evaluator's own context and
 * the graph supplied at each call.
 */
package app.core;

import M.reflect.Edge;
import M.reflect.Graph;

class ModelValueProvider extends AbstractValueProvider {

  private final Edge model;

  private final ModelEvaluator owner;

  ModelValueProvider(ModelEvaluator evaluator, Edge model) {
    super(evaluator);
    this.owner = evaluator;
    this.model = model;
  }

  Object evaluate(Graph users) {
    return owner.evaluate(owner.context, model, users);
  }
}
