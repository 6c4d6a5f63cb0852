/*
 * Reacts to animation progress for a CardListAdapter through a shared AnimationState. Below
 * completion it swaps the saved position, runs the state's callback and settles any detached
 * expanded row. At completion it marks the owner settled.
 */
package app.widget;

public final class AnimationProgressListener implements y0.b_2.c_2 {
   public final CardListAdapter.AnimationState state;

   public AnimationProgressListener(CardListAdapter.AnimationState state) {
      this.state = state;
   }

   @Override
   public final void a(float progress) {
      CardListAdapter.AnimationState current = this.state;
      // A value under 1.0, such as 0.5, takes the swap branch; 1.0 or more only notifies the
      // owner.
      if (progress < 1.0F) {
         CardListAdapter owner = current.owner;
         long savedPosition = owner.lastPosition;
         CardListAdapter row = ((FragCasArns) owner).getItemAt(0);
         CardListAdapter expanded = row.expanded;
         // The expanded reference is detached before the moves and is notified only after pending
         // actions are cleared.
         row.expanded = null;
         current.owner.moveItem(-1L, current.savedPosition);
         current.owner.moveItem(savedPosition, -1L);
         current.savedPosition = savedPosition;
         Runnable callback = current.callback;
         if (callback != null) {
            callback.run();
         }

         current.owner.pendingActions.clear();
         if (expanded != null) {
            expanded.notifyStateChanged(expanded, CardListAdapter.Handler.SETTLED, true);
         }
      } else {
         CardListAdapter owner = current.owner;
         owner.notifyStateChanged(owner, CardListAdapter.Handler.SETTLED, false);
      }

   }
}
