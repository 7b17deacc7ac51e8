/*
 * Records one edit on a layer: the layer, its Matrix, and whether the change is new, an add or a
 * delete.
 */
package org.beldeto.fboy.promo;

import android.graphics.Matrix;

public class ImageEdit {
    public enum ChangeType {
        NEW,
        ADD,
        DELETE
    }

    Layer target;
    Matrix matrix;
    ChangeType changeType;

    public ImageEdit(Layer target, Matrix matrix, ChangeType changeType) {
        this.target = target;
        this.matrix = matrix;
        this.changeType = changeType;
    }
}
