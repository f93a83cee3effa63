package ru.bs.bsgo.diary.view.bottomsheet;

import android.view.View;

/**
 * Forwards a delete tap from the sheet to its listener, passing the sheet's date.
 */
class DeleteClickListener implements View.OnClickListener {
    final ParameterBottomSheet sheet;

    DeleteClickListener(ParameterBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        // The listener may be null, and sheet.dismiss() runs either way.
        if(sheet.deleteListener != null) {
            sheet.deleteListener.onDelete(sheet.date);
        }
        sheet.dismiss();
    }
}
