/*
 * Each toModel call makes a new h3.e_2 and copies count into its a field and label into its b
 * field.
 */
package app.model.snapshot;

import h3.e_2;

public final class Snapshot {

    public int count;
    public String label;

    public e_2 toModel() {
        e_2 model = new e_2();
        model.a = count;
        model.b = label;
        return model;
    }
}
