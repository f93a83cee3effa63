/*
 * Opens FaqItemActivity for one FAQ row, passing the FaqResource at the position captured when the
 * row was bound as the "item" extra, so FaqResource must be storable in an Intent.
 */
package ru.bs.bsgo.settings.view;

import android.content.Intent;
import android.view.View;

class FaqItemClickListener implements View.OnClickListener {
  final FaqAdapter adapter;

  final int position;

  FaqItemClickListener(FaqAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(adapter.context, FaqItemActivity.class);
    intent.putExtra("item", adapter.items.get(position));
    adapter.context.startActivity(intent);
  }
}
