/*
 * Builds a closed regular polygon path whose vertices lie on a circle. A single Path is kept and
 * rewritten by each buildPolygon call.
 */
package com.lw.revolutionarylauncher2.progress;

import android.graphics.Path;

public class PolygonPathBuilder {
    private Path path;

    public PolygonPathBuilder() {
        path = new Path();
    }

    public void buildPolygon(float centerX, float centerY, float radius, int numSides) {
        double angle = 2 * Math.PI / numSides;
        path.reset();
        // Start at angle 0 (the right side of the center point)
        path.moveTo((float) (centerX + radius * Math.cos(0)), (float) (centerY + radius * Math.sin(0)));
        for (int i = 1; i < numSides; i++) {
            // Angles grow clockwise on screen because y points down. With numSides 4, the vertices
            // fall right, bottom, left, then top.
            double currentAngle = i * angle;
            path.lineTo((float) (centerX + radius * Math.cos(currentAngle)), (float) (centerY + radius * Math.sin(currentAngle)));
        }
        path.close();
    }

    /**
     * Returns the shared Path, so a later buildPolygon call changes what earlier callers hold.
     */
    public Path getPath() {
        return path;
    }
}
