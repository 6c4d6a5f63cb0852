package app.invite;

import android.view.View;

import app.dashboard.ElssRetirement;
import app.dashboard.ElssRetirementAdapter;

/**
 * Row clicks of the objective tiles: case 7 hands the tile's ElssRetirement to the adapter's
 * listener.
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final Object item;
    public final int kind;
    public final Object owner;

    public ItemClickHandler(Object item, int kind, Object owner) {
        this.item = item;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            ((ElssRetirementAdapter) owner).listener.onItemClick((ElssRetirement) item);
        }
    }
}
