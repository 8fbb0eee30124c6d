/*
 * Describes an image in one of three forms: a ready Bitmap, a list of IconLayerBase labels, or an
 * SVG name with a size. Each form keeps a super-sample ratio of at least 1. The two factories turn
 * TextStyle records into labels, reading style bits for text color, shadow offset, ratio and size.
 * Equality and hashing cover every field, including the transient bitmap, which custom
 * serialization writes as a length-prefixed Parcel.
 */
package com.google.android.libraries.navigation.internal.styling2;

import android.graphics.Bitmap;
import android.os.Parcel;

import com.google.android.libraries.geo.mapcore.renderer.Dimensions;
import com.google.android.libraries.geo.mapcore.renderer.FixedDimensions;
import com.google.android.libraries.navigation.internal.ado.ce_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.afk.bj_2;
import com.google.android.libraries.navigation.internal.logging2.DebugFatalLevel;
import com.google.android.libraries.navigation.internal.messages5.TextStyle;
import com.google.android.libraries.navigation.internal.styletable.StyleTable;
import com.google.android.libraries.navigation.internal.yg.an_2;
import com.google.android.libraries.navigation.internal.yi.em_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.lr_2;
import com.google.android.libraries.navigation.internal.yk.h_2;
import com.google.android.libraries.navigation.internal.yk.j_2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class BitmapDescriptor2 implements Serializable {
	/**
	 * Shared 0 by 0 size for the bitmap and list forms, and for the SVG form when no style
	 * supplies a size.
	 */
	public static final Dimensions DEFAULT_SIZE = new FixedDimensions(0, 0);
	private static final j_2 LOGGER = j_2.e("com.google.android.libraries.navigation.internal.px.ab");
	public final String svgName;
	/**
	 * Every constructor leaves this at 1 or more.
	 */
	public final int superSampleRatio;
	public final er_2 items;
	/**
	 * Transient, so default serialization skips it; writeObject and readObject carry it
	 * separately.
	 */
	public transient Bitmap bitmap;
	public final Dimensions size;

	public static BitmapDescriptor2 fromStyledFeatures(Collection<TextStyle> textStyles) {
		Dimensions size = DEFAULT_SIZE;
		em_2 builder = er_2.j(textStyles.size());
		Iterator<TextStyle> iterator = textStyles.iterator();
		int aspectRatio = -1;

		while(iterator.hasNext()) {
			TextStyle textStyle = iterator.next();
			LabelAdapter2 labelBuilder = IconLayerBase.builder();
			labelBuilder.setText(textStyle.text);
			labelBuilder.setFontSize(textStyle.fontSize);
			// Bit 1024 selects the style's own text color, otherwise a fixed default; bit 4096
			// likewise gates the shadow offset, which otherwise falls back to 0.
			labelBuilder.setTextColor((textStyle.style & 1024) != 0 ? textStyle.textColor : -16777216);
			labelBuilder.setShadowRadius(textStyle.shadowRadius);
			labelBuilder.setShadowOffset((textStyle.style & 4096) != 0 ? textStyle.shadowOffset : 0);
			labelBuilder.setPadding(new IconPadding(textStyle.marginLeft, textStyle.paddingRight, textStyle.marginTop, textStyle.paddingBottom));
			builder.h(labelBuilder.build());
			// Only the first style with bit 8 sets the ratio from its minLines, since aspectRatio
			// is no longer -1 afterwards.
			if (aspectRatio == -1 && (textStyle.style & 8) != 0) {
				aspectRatio = textStyle.minLines;
			}

			// The first style with both bits 16 and 32 supplies the size as paddingLeft by
			// paddingTop; this size survives only if the SVG form is chosen.
			if (!size.isSet() && (textStyle.style & 16) != 0 && (textStyle.style & 32) != 0) {
				size = new FixedDimensions(textStyle.paddingLeft, textStyle.paddingTop);
			}
		}

		// With no bit-8 style the ratio is still -1 and becomes 1 here; minLines 3 stays 3,
		// minLines 0 becomes 1.
		aspectRatio = Math.max(aspectRatio, 1);
		er_2 items = builder.g();
		// The SVG form applies when the list's field c equals 1 and item 0's text ends in .svg;
		// otherwise the list form is built and the gathered size is dropped.
		if (((lr_2) items).c == 1) {
			String svgName = ((IconLayerBase)items.get(0)).getText();
			if (svgName.endsWith(".svg")) {
				return new BitmapDescriptor2(svgName, size, aspectRatio);
			}
		}

		return new BitmapDescriptor2(items, aspectRatio);
	}

	/**
	 * Labels for the style keys come first in list order, then one for each TextStyle in
	 * strategies, so a key's bit-8 style wins the ratio; the result is always the list form.
	 */
	public static BitmapDescriptor2 fromMixedSources(List<Integer> textColorStyleNames, Collection<TextStyle> strategies, bj_2 styles, StyleTable context) throws ce_2 {
		em_2 builder = er_2.j(strategies.size() + textColorStyleNames.size());
		int i = -1;

		for(int aspectRatio = 0; aspectRatio < textColorStyleNames.size(); ++aspectRatio) {
			int styleKey = (Integer)textColorStyleNames.get(aspectRatio);
			// The key's TextStyle is decoded from the table data at that key's offset and length
			// even when a label is reused, because the ratio check below reads it.
			TextStyle textStyle = (TextStyle)((di_2) TextStyle.defaultInstance.H(7)).k(context.data, context.index.offset(styleKey), context.index.length(styleKey), context.extensionRegistry);
			// When styles.c accepts the key, the label from styles.p is reused; otherwise the
			// built label is passed to styles.a under the same key.
			if (styles.c(styleKey)) {
				builder.h((IconLayerBase)styles.p(styleKey));
			} else {
				// Bit 4 goes to IconNameResolver as the underline flag along with maxLines, so the
				// label shows the resolved name rather than the raw text.
				boolean underline = (textStyle.style & 4) != 0;
				String text = IconNameResolver.resolve(textStyle.text, underline, textStyle.maxLines, context);
				LabelAdapter2 labelBuilder = IconLayerBase.builder();
				labelBuilder.setText(text);
				labelBuilder.setFontSize(textStyle.fontSize);
				labelBuilder.setTextColor((textStyle.style & 1024) != 0 ? textStyle.textColor : -16777216);
				labelBuilder.setShadowRadius(textStyle.shadowRadius);
				labelBuilder.setShadowOffset((textStyle.style & 4096) != 0 ? textStyle.shadowOffset : 0);
				labelBuilder.setPadding(new IconPadding(textStyle.marginLeft, textStyle.paddingRight, textStyle.marginTop, textStyle.paddingBottom));
				IconLayerBase result = labelBuilder.build();
				styles.a(styleKey, result);
				builder.h(result);
			}

			if (i == -1 && (textStyle.style & 8) != 0) {
				i = textStyle.minLines;
			}
		}

		for(TextStyle textStyle : strategies) {
			String text = IconNameResolver.resolve(textStyle.text, (textStyle.style & 4) != 0, textStyle.maxLines, context);
			LabelAdapter2 labelBuilder = IconLayerBase.builder();
			labelBuilder.setText(text);
			labelBuilder.setFontSize(textStyle.fontSize);
			labelBuilder.setTextColor((textStyle.style & 1024) != 0 ? textStyle.textColor : -16777216);
			labelBuilder.setShadowRadius(textStyle.shadowRadius);
			labelBuilder.setShadowOffset((textStyle.style & 4096) != 0 ? textStyle.shadowOffset : 0);
			labelBuilder.setPadding(new IconPadding(textStyle.marginLeft, textStyle.paddingRight, textStyle.marginTop, textStyle.paddingBottom));
			builder.h(labelBuilder.build());
			if (i == -1 && (textStyle.style & 8) != 0) {
				i = textStyle.minLines;
			}
		}

		int superSampleRatio = Math.max(i, 1);
		return new BitmapDescriptor2(builder.g(), superSampleRatio);
	}

	public final boolean hasBitmap() {
		return this.bitmap != null;
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (object instanceof BitmapDescriptor2) {
			BitmapDescriptor2 that = (BitmapDescriptor2)object;
			// Bitmap takes part, so descriptors with equal items but different bitmaps are
			// unequal.
			return an_2.a(this.svgName, that.svgName) && an_2.a(this.items, that.items) && an_2.a(this.bitmap, that.bitmap) && this.superSampleRatio == that.superSampleRatio && an_2.a(this.size, that.size);
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		// Null fields are skipped rather than mixed in as 0; size is always mixed in because every
		// constructor sets it.
		int result = 1;
		if (this.svgName != null) {
			result = 31 * result + this.svgName.hashCode();
		}

		if (this.items != null) {
			result = 31 * result + this.items.hashCode();
		}

		if (this.bitmap != null) {
			result = 31 * result + this.bitmap.hashCode();
		}

		result = 31 * result + this.superSampleRatio;
		result = 31 * result + this.size.hashCode();
		return result;
	}

	public BitmapDescriptor2(Bitmap bitmap) {
		this.svgName = null;
		this.superSampleRatio = 1;
		this.items = null;
		this.bitmap = bitmap;
		this.size = DEFAULT_SIZE;
	}

	/**
	 * A ratio of 0 or less is logged at debug-fatal level and stored as 1.
	 */
	public BitmapDescriptor2(er_2 items, int superSampleRatio) {
		if (superSampleRatio <= 0) {
			((h_2) LOGGER.d(DebugFatalLevel.DEBUG_FATAL).F(1016)).q("superSampleRatio must be greater than or equal to %s.", 1);
		}

		this.items = items;
		this.superSampleRatio = Math.max(superSampleRatio, 1);
		this.svgName = null;
		this.bitmap = null;
		this.size = DEFAULT_SIZE;
	}

	/**
	 * Reached only from fromStyledFeatures; it clamps the ratio like the list form.
	 */
	private BitmapDescriptor2(String svgName, Dimensions size, int superSampleRatio) {
		if (superSampleRatio <= 0) {
			((h_2) LOGGER.d(DebugFatalLevel.DEBUG_FATAL).F(1017)).q("superSampleRatio must be greater than or equal to %s.", 1);
		}

		this.svgName = svgName;
		this.superSampleRatio = Math.max(superSampleRatio, 1);
		this.items = null;
		this.bitmap = null;
		this.size = size;
	}

	/** Writes the bitmap as a marshalled parcel prefixed by its length, or 0 when absent. */
	private void writeObject(ObjectOutputStream out) throws IOException {
		// Non-transient fields go first, so readObject must call defaultReadObject before reading
		// the length.
		out.defaultWriteObject();
		if (this.bitmap == null) {
			out.writeInt(0);
		} else {
			Parcel p = Parcel.obtain();
			p.writeParcelable(this.bitmap, 0);
			byte[] serializedParcelable = p.marshall();
			p.recycle();
			out.writeInt(serializedParcelable.length);
			out.write(serializedParcelable);
		}
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// A length of 0 marks an absent bitmap, matching writeObject.
		int length = in.readInt();
		if (length == 0) {
			this.bitmap = null;
		} else {
			byte[] serializedParcelable = new byte[length];
			// readFully fails on a short stream instead of leaving a partial parcel.
			in.readFully(serializedParcelable);
			ClassLoader loader = this.getClass().getClassLoader();
			Parcel p = Parcel.obtain();
			p.unmarshall(serializedParcelable, 0, length);
			// Unmarshalling leaves the position at the end, so it is rewound before the bitmap is
			// read back.
			p.setDataPosition(0);
			Bitmap loadedBitmap = (Bitmap)p.readParcelable(loader);
			p.recycle();
			this.bitmap = loadedBitmap;
		}
	}
}
