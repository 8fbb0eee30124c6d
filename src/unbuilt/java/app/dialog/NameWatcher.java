package app.dialog;

import app.common.SimpleTextWatcher;

/**
 * Clears the name error on edit and enables save only for input of 3 or more characters.
 */
class NameWatcher extends SimpleTextWatcher{

    final BookmarkDialog bookmarkDialog;

    NameWatcher(BookmarkDialog bookmarkDialog) {
        this.bookmarkDialog = bookmarkDialog;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reaches the dialog views through getViews, which is only set after createDialog has run.
        if (BookmarkDialog.getViews(bookmarkDialog).nameLayout.isErrorEnabled()) {
            BookmarkDialog.getViews(bookmarkDialog).nameLayout.setErrorEnabled(false);
        }

        // Counts untrimmed characters, so "   " enables the button but then fails validation as
        // empty.
        BookmarkDialog.getViews(bookmarkDialog).positiveButton.setEnabled(s.length() > 2);
    }
}
