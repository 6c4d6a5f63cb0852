/*
 * Implements every CardListAdapter.Listener callback as an empty method; the class is not final,
 * so a subclass can override only the callbacks it needs.
 */
package app.widget;

public class NoOpListener implements CardListAdapter.Listener {
   @Override
   public void onStart(CardListAdapter adapter) {
   }

   @Override
   public void onCancel() {
   }

   @Override
   public void onExit() {
   }

   @Override
   public void onPause(CardListAdapter adapter) {
   }

   @Override
   public void onResume(CardListAdapter adapter) {
   }
}
