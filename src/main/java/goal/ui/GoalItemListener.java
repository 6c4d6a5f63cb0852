package goal.ui;

import app.dashboard.CategoryAdapter;

/**
 * A goals screen that reacts to a tap on a goal category (CategoryAdapter, ClickHandler case 4):
 * onItemClick gets the category row.
 */
public interface GoalItemListener extends CategoryAdapter.OnItemClickListener {
}
