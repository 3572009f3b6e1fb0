/*
 * Records a route's location at construction and exposes it as the origin point.
 */
package app.core;

import app.graph.PointSource;

final class PositionSnapshot implements PointSource, Reversible {
    private final double originX;
    private final double originY;
    private final Route target;
    private final ToolHost host;

    PositionSnapshot(ToolHost host, Route target) {
        this.host = host;
        this.originX = target.getX();
        this.originY = target.getY();
        this.target = target;
    }

    @Override
    public double getOriginX() {
        return originX;
    }

    @Override
    public double getOriginY() {
        return originY;
    }

    /**
     * Applying moves the route to (0,0) and sets its flag; restore puts back the recorded location
     * but leaves the flag as apply set it.
     */
    @Override
    public void apply() {
        target.setLocation(0.0, 0.0);
        target.setFlag(true);
    }

    @Override
    public void restore() {
        target.setLocation(originX, originY);
    }
}
