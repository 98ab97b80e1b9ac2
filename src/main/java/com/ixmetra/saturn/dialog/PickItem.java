/*
 * Sets up and opens the item-picking dialog, and joins picked items into delimited strings. The
 * nested builder fills one PickItemParams through chained setters in any order; a later call
 * overwrites an earlier one. show then passes those params and their listener to a new
 * PickItemDialog. The static helpers run the other way: they turn a list of PickItemBean into
 * separator-joined id, name and position strings. The "|" used by the one-argument helpers matches
 * the "\\|" regex that setNamesPicked(EditText) splits on, so a joined name string written to a
 * field can be read back as picked names.
 */
package com.ixmetra.saturn.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.ixmetra.saturn.chest.entity.PickResultBean;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.widget.EditTextDiffer;

import java.util.ArrayList;
import java.util.List;

public class PickItem {

	public static PickItemBuild Builder() {
        return new PickItemBuild();
    }

	/**
	 * Builds three parallel strings in one pass, so the n-th piece of each refers to the same
	 * item. For example, items (id "a", name "X") and (id "b", name "Y") at positions 0 and 1,
	 * with ",", give "a,b", "X,Y" and "0,1". An empty list gives three empty strings; a null list
	 * gives a PickResultBean from its no-argument constructor.
	 */
	public static PickResultBean getIdsAndNamesAndPositionByList(List<PickItemBean> items, String separator) {
		if (items == null) {
			return new PickResultBean();
		}
		StringBuilder idsBuilder = new StringBuilder();
		StringBuilder namesBuilder = new StringBuilder();
		StringBuilder positionBuilder = new StringBuilder();
		// The flag skips the separator before the first item, so it appears only between items and
		// never at either end.
		boolean isAppend = false;
		for (PickItemBean item : items) {
			if (isAppend) {
				idsBuilder.append(separator);
				namesBuilder.append(separator);
                positionBuilder.append(separator);
			} else {
				isAppend = true;
			}
			idsBuilder.append(item.getId());
			namesBuilder.append(item.getName());
			positionBuilder.append(item.getPosition());
		}
		return new PickResultBean(idsBuilder.toString(), namesBuilder.toString(), positionBuilder.toString());
	}

	public static String getIdsByList(List<PickItemBean> items) {
		return getIdsByList(items, "|");
	}

	/**
	 * Same joining rule as getIdsAndNamesAndPositionByList, but for ids only; null gives "".
	 */
	private static String getIdsByList(List<PickItemBean> items, String separator) {
		if (items == null) {
			return "";
		}
		StringBuilder builder = new StringBuilder();
		boolean isAppend = false;
		for (PickItemBean item : items) {
			if (isAppend) {
				builder.append(separator);
			} else {
				isAppend = true;
			}
			builder.append(item.getId());
		}
		return builder.toString();
	}

	public static String getNamesByList(List<PickItemBean> items) {
		return getNamesByList(items, "|");
	}

	/**
	 * Same joining as getIdsByList, applied to names; null gives "".
	 */
	private static String getNamesByList(List<PickItemBean> items, String separator) {
		if (items == null) {
			return "";
		}
		StringBuilder builder = new StringBuilder();
		boolean isAppend = false;
		for (PickItemBean item : items) {
			if (isAppend) {
				builder.append(separator);
			} else {
				isAppend = true;
			}
			builder.append(item.getName());
		}
		return builder.toString();
	}

    /**
     * Each builder owns a single PickItemParams. Calling show more than once hands that same
     * object to every dialog, so later setter calls affect later dialogs.
     */
    public static class PickItemBuild {
        private PickItemParams mPickItemParams = new PickItemParams();

		public PickItemBuild setItems(ArrayList<PickItemBean> items) {
			mPickItemParams.setItems(items);
			return this;
		}

		/**
		 * The index becomes both the id and the position, so {"A","B"} yields ids "0" and "1". A
		 * null or empty array leaves any earlier items untouched.
		 */
		public PickItemBuild setItems(String[] items) {
			if (items != null) {
				ArrayList<PickItemBean> pickItemBeans = new ArrayList<>();
				for (int i = 0; i < items.length; i++) {
					pickItemBeans.add(new PickItemBean(String.valueOf(i), items[i], i));
				}
				if (pickItemBeans.size() > 0) {
					setItems(pickItemBeans);
				}
			}
			return this;
		}

		public PickItemBuild setItemNamesResId(int resId) {
			mPickItemParams.setNamesResId(resId);
			return this;
		}

		public PickItemBuild setItemIdsResId(int resId) {
			mPickItemParams.setIdsResId(resId);
			return this;
		}

		public PickItemBuild setItemRepelsResId(int resId) {
			mPickItemParams.setRepelsResId(resId);
			return this;
		}

		public PickItemBuild setItemNamesAndIdsResId(int namesResId, int idsResId) {
			setItemNamesResId(namesResId);
			setItemIdsResId(idsResId);
			return this;
		}

		/**
		 * The resource ids are copied only when the differ reports them set. Otherwise any ids set
		 * earlier on this builder stay.
		 */
		public PickItemBuild setItemNamesAndIdsResId(EditTextDiffer editTextDiffer) {
			if (editTextDiffer.isNamesAndIdsResIdInit()) {
				setItemNamesAndIdsResId(editTextDiffer.getNamesResId(), editTextDiffer.getIdsResId());
			}

			return this;
		}

		/**
		 * The differ is passed to both overloads, so it must be an EditText; its current text
		 * supplies the preselected names.
		 */
		public PickItemBuild setItemNamesAndIdsResIdAndNamesPicked(EditTextDiffer editText) {
			setItemNamesAndIdsResId(editText);
			setNamesPicked(editText);
			return this;
		}

		public PickItemBuild setIdsPicked(ArrayList<String> ids) {
			mPickItemParams.setIdsPicked(ids);
			return this;
		}

		/**
		 * Replaces any earlier picked-id list with a one-element list rather than adding to it.
		 */
		public PickItemBuild setIdsPicked(String id) {
			ArrayList<String> ids = new ArrayList<>();
			ids.add(id);
			setIdsPicked(ids);
			return this;
		}

		public PickItemBuild setNamesPicked(ArrayList<String> names) {
			mPickItemParams.setNamesPicked(names);
			return this;
		}

		public PickItemBuild setNamesPicked(EditText editText) {
			setNamesPicked(editText, "\\|");
			return this;
		}

		/**
		 * The separator is a regular expression for String.split, so "|" must be escaped. For
		 * example, "A|B" gives ["A","B"]. Blank text changes nothing, and each piece is kept
		 * untrimmed.
		 */
		public PickItemBuild setNamesPicked(EditText editText, String separator) {
			String namesStr = editText.getText().toString().trim();
			if (!TextUtils.isEmpty(namesStr)) {
				// 正则表达式\\|，因为|有特殊用途所以要转义|
				String[] names = namesStr.split(separator);
				if (names != null && names.length > 0) {
					ArrayList<String> namesList = new ArrayList<>();
					for (String name : names) {
						namesList.add(name);
					}
					setNamesPicked(namesList);
				}
			}
			return this;
		}

		public PickItemBuild setPositionsPicked(ArrayList<Integer> positions) {
			mPickItemParams.setPositionsPicked(positions);
			return this;
		}

		public PickItemBuild setTitle(String title) {
            mPickItemParams.setTitle(title);
            return this;
		}

        /**
         * 没有选中项的提示文案
         */
		public PickItemBuild setPromptOfNonePicked(String promptOfNonePicked) {
            mPickItemParams.setPromptOfNonePicked(promptOfNonePicked);
            return this;
		}

        /**
         * 最大选中的个数。1代表单选，>1代表多选，Integer.MAX_VALUE代表不限
         */
		public PickItemBuild setMaxNumPicked(int maxNumPicked) {
            mPickItemParams.setMaxNumPicked(maxNumPicked);
            return this;
		}

        /**
         * true means no limit (Integer.MAX_VALUE) and false means single choice (1), which also
         * picks the dialog's default icon.
         */
        public PickItemBuild setMultipleChoice(boolean isMulChoice) {
		    setMaxNumPicked(isMulChoice ? Integer.MAX_VALUE : 1);
            return this;
        }

        /**
         * On anything that is not a pad the value is forced to 1, which the dialog shows as a
         * one-column vertical list.
         */
        public PickItemBuild setNumOfRow(int numOfRow) {
		    if (!PreferencesWrapper.isPad()) {
		        numOfRow = 1;
            }
            mPickItemParams.setNumOfRow(numOfRow);
            return this;
        }

        public PickItemBuild setIconDrawableOfItem(int iconDrawable) {
            mPickItemParams.setIconDrawableOfItem(iconDrawable);
            return this;
        }

        public PickItemBuild setOnPickItemListener(PickItemDialog.OnPickItemListener onPickItemListener) {
            mPickItemParams.setOnPickItemListener(onPickItemListener);
            return this;
        }

        /**
         * The listener is stored in the params and also passed as a separate argument, so a
         * listener set before show is the one the dialog calls.
         */
        public void show(Context context) {
            PickItemDialog dialog = new PickItemDialog(context, mPickItemParams, mPickItemParams.getOnPickItemListener());
            dialog.show();
        }
	}

}
