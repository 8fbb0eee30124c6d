/*
 * Builds the vote card header from three pieces passed to CardLayoutFactory.buildOverlayLayout: a
 * leading ImageView whose drawable comes from OriginIconSource, a vertical content column, and a
 * trailing clickable info ImageView. The content column holds a ProgressBar followed by a nested
 * vertical block of five TextViews: title, subtitle, link, detail and note. Each text view is
 * bound to its own text source and styled through a ConditionalAttribute with a fresh
 * HeaderStyleCondition. Every piece is built from the inside out: its attribute array is filled
 * first, then wrapped in a ClassViewFactory, which is placed in the parent's array after the
 * parent's layout attributes.
 */
package com.google.android.libraries.navigation.internal.cards;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.actions.ActionBinder;
import com.google.android.libraries.navigation.internal.assets.AssetIds;
import com.google.android.libraries.navigation.internal.binding.BindingProvider;
import com.google.android.libraries.navigation.internal.binding.LayoutFactory;
import com.google.android.libraries.navigation.internal.binding.ListenerWrapper;
import com.google.android.libraries.navigation.internal.binding.PropertyBinder;
import com.google.android.libraries.navigation.internal.binding.ValueBinding;
import com.google.android.libraries.navigation.internal.binding.ViewProperties;
import com.google.android.libraries.navigation.internal.binding.XmlAttribute;
import com.google.android.libraries.navigation.internal.drawables.Backgrounds;
import com.google.android.libraries.navigation.internal.featureflags.FlagSet14;
import com.google.android.libraries.navigation.internal.views2.Attribute;
import com.google.android.libraries.navigation.internal.views2.ClassViewFactory;
import com.google.android.libraries.navigation.internal.views2.ConditionalAttribute;
import com.google.android.libraries.navigation.internal.views2.ViewAttribute;
import com.google.android.libraries.navigation.internal.views2.ViewFactory;
import com.google.android.libraries.navigation.internal.logging.BindingHelper;
import com.google.android.libraries.navigation.internal.model.NavState;
import com.google.android.libraries.navigation.internal.res.LayoutIds;
import com.google.android.libraries.navigation.internal.res.StyleIds;
import com.google.android.libraries.navigation.internal.palette.Alignment;
import com.google.android.libraries.navigation.internal.theme.Gravities;
import com.google.android.libraries.navigation.internal.theme.Icons;
import com.google.android.libraries.navigation.internal.theme.Metrics;
import com.google.android.libraries.navigation.internal.resource.BinaryExpression;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;
import com.google.android.libraries.navigation.internal.resource.DrawableFactory2;
import com.google.android.libraries.navigation.internal.resource.StringRef;

/**
 * Vote card header template.
 *
 * <p>A leading icon, a vertical content column (progress bar and text details) and a trailing
 * clickable info image.
 */
final class VoteHeaderTemplate extends LayoutFactory<NavState> {
  /**
   * Public constant set to 0 in the static initializer below rather than at its declaration.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public VoteHeaderTemplate() {}

  @Override
  protected final ViewFactory createLayout() {
    // The trailing info image.
    Class<ImageView> infoImageClass = ImageView.class;
    // The info image's visibility is bound to InfoImageVisibility through visibilityInvisible. It
    // is the first entry in the image's attribute list.
    ViewAttribute infoVisibility = ViewProperties.visibilityInvisible(new InfoImageVisibility());
    DimensionSpec infoBaseWidth = Gravities.iconSize();
    DimensionValue infoExtraWidth = DimensionValue.dp(32);
    // Width and height are each a BinaryExpression that combines Gravities.iconSize() with a fixed
    // 32dp. Each axis gets its own DimensionSpec and DimensionValue instances, so both axes follow
    // the theme icon size together with the same 32dp term.
    ViewAttribute infoWidth =
        ViewProperties.layoutWidthDimen(new BinaryExpression(infoBaseWidth, infoExtraWidth));
    DimensionSpec infoBaseHeight = Gravities.iconSize();
    DimensionValue infoExtraHeight = DimensionValue.dp(32);
    ViewAttribute infoHeight =
        ViewProperties.layoutHeightDimen(new BinaryExpression(infoBaseHeight, infoExtraHeight));
    DimensionValue spacing = Gravities.standardSpacing();
    // The same standardSpacing value is passed for all four edges, so changing that theme spacing
    // changes every side of the info image at once.
    ViewAttribute infoPadding = ViewProperties.paddingEdges(spacing, spacing, spacing, spacing);
    // An ImageView shows no text, so its content description is supplied from the
    // LayoutIds.infoButtonDescription string reference and bound through
    // XmlAttribute.CONTENT_DESCRIPTION.
    StringRef infoDescriptionText =
        DrawableFactory2.stringResource(LayoutIds.infoButtonDescription);
    ViewAttribute infoDescription =
        ValueBinding.attribute(XmlAttribute.CONTENT_DESCRIPTION, infoDescriptionText);
    ViewAttribute infoBackground = ViewProperties.background(Backgrounds.selectable);
    // Clicks go through a ListenerWrapper around InfoImageClickHandler. The icon is
    // AssetIds.infoIcon tinted with the primary text colour, the same colour the header text views
    // use.
    InfoImageClickHandler infoClickHandler = new InfoImageClickHandler();
    Attribute[] infoAttributes = {
      infoVisibility,
      infoWidth,
      infoHeight,
      infoPadding,
      infoDescription,
      infoBackground,
      ViewProperties.onClick(new ListenerWrapper(infoClickHandler)),
      ViewProperties.src(
          DrawableFactory2.tintedDrawable(AssetIds.infoIcon, Metrics.textColorPrimary()))
    };
    ClassViewFactory infoImage = new ClassViewFactory(infoImageClass, infoAttributes);

    // The leading icon.
    Class<ImageView> originIconClass = ImageView.class;
    // The leading icon is Gravities.iconSize() on both axes with standard padding. Only its
    // drawable is data-bound, through OriginIconSource.
    Attribute[] originAttributes = {
      ViewProperties.layoutWidthDimen(Gravities.iconSize()),
      ViewProperties.layoutHeightDimen(Gravities.iconSize()),
      ViewProperties.padding(Gravities.standardSpacing()),
      ViewProperties.srcBinding(new OriginIconSource())
    };
    ClassViewFactory originIcon = new ClassViewFactory(originIconClass, originAttributes);

    // The content column.
    Class<LinearLayout> contentClass = LinearLayout.class;
    // -1 is MATCH_PARENT. matchParent, wrapContent and vertical are boxed once here and reused for
    // both the content column and the nested header block.
    Integer matchParent = -1;
    ViewAttribute contentWidth = ViewProperties.layoutWidth(matchParent);
    Integer wrapContent = -2;
    ViewAttribute contentHeight = ViewProperties.layoutHeight(wrapContent);
    // 1 is LinearLayout.VERTICAL
    Integer vertical = 1;
    ViewAttribute contentOrientation = ViewProperties.orientation(vertical);
    // Only the top edge of the column is padded; the leading and trailing images carry their own
    // padding.
    ViewAttribute contentPaddingTop = ViewProperties.paddingTop(Gravities.standardSpacing());
    // The progress bar's visibility is bound to ProgressVisibility through visibilityGone. It is
    // sized to the icon size on both axes and centred within the column by layout gravity.
    Class<ProgressBar> progressClass = ProgressBar.class;
    // 17 is Gravity.CENTER
    Attribute[] progressAttributes = {
      ViewProperties.visibilityGone(new ProgressVisibility()),
      ViewProperties.layoutWidthDimen(Gravities.iconSize()),
      ViewProperties.layoutHeightDimen(Gravities.iconSize()),
      ViewProperties.layoutGravity(17)
    };
    ClassViewFactory progress = new ClassViewFactory(progressClass, progressAttributes);

    Class<LinearLayout> headerClass = LinearLayout.class;
    // The nested header block's visibility follows CardLayoutFactory.STATE_ACCESSOR, which the
    // footer and options templates also bind with visibilityGone.
    ViewAttribute headerVisibility =
        ViewProperties.visibilityGone(CardLayoutFactory.STATE_ACCESSOR);
    ViewAttribute headerOrientation = ViewProperties.orientation(vertical);
    ViewAttribute headerWidth = ViewProperties.layoutWidth(matchParent);
    ViewAttribute headerHeight = ViewProperties.layoutHeight(wrapContent);

    Class<TextView> titleClass = TextView.class;
    ViewAttribute titleWidth = ViewProperties.layoutWidth(wrapContent);
    // Each text view in this block gets its own HeaderStyleCondition instance. The title pairs the
    // title text attribute with headerTextStyle, while the other four pair body text with
    // bodyTextStyle.
    HeaderStyleCondition titleCondition = new HeaderStyleCondition();
    ViewAttribute titleText = Icons.titleText();
    ViewAttribute titleStyle = ViewProperties.textAppearance(StyleIds.headerTextStyle);
    Attribute[] titleAttributes = {
      titleWidth,
      new ConditionalAttribute(titleCondition, titleText, titleStyle),
      ViewProperties.textColor(Metrics.textColorPrimary()),
      ViewProperties.textBinding(new HeaderTitleText())
    };
    ClassViewFactory title = new ClassViewFactory(titleClass, titleAttributes);

    Class<TextView> subtitleClass = TextView.class;
    ViewAttribute subtitleWidth = ViewProperties.layoutWidth(matchParent);
    // 5 is View.TEXT_ALIGNMENT_VIEW_START
    ViewAttribute subtitleAlignment = ViewProperties.textAlignment(5);
    // subtitleSource only drives visibility, through PropertyBinder. The text binding further down
    // uses a second, separate HeaderSubtitleText instance.
    HeaderSubtitleText subtitleSource = new HeaderSubtitleText();
    ViewAttribute subtitleVisibility =
        ViewProperties.visibilityGone(new PropertyBinder(subtitleSource));
    // Subtitle text is capped at three lines with an ellipsis at the end, and font padding is
    // turned off, which removes the extra space TextView adds above and below the glyphs.
    ViewAttribute subtitleMaxLines = ViewProperties.maxLines(3);
    ViewAttribute subtitleEllipsize = ViewProperties.ellipsize(TextUtils.TruncateAt.END);
    ViewAttribute subtitleFontPadding = ViewProperties.includeFontPadding(Boolean.FALSE);
    HeaderStyleCondition subtitleCondition = new HeaderStyleCondition();
    ViewAttribute subtitleText = Icons.bodyText();
    // bodyTextStyle is read once and reused for the subtitle, link, detail and note text
    // appearances.
    int bodyTextStyle = StyleIds.bodyTextStyle;
    ViewAttribute subtitleStyle = ViewProperties.textAppearance(bodyTextStyle);
    Attribute[] subtitleAttributes = {
      subtitleWidth,
      subtitleAlignment,
      subtitleVisibility,
      subtitleMaxLines,
      subtitleEllipsize,
      subtitleFontPadding,
      new ConditionalAttribute(subtitleCondition, subtitleText, subtitleStyle),
      ViewProperties.textColor(Metrics.textColorPrimary()),
      ViewProperties.textBinding(new HeaderSubtitleText())
    };
    ClassViewFactory subtitle = new ClassViewFactory(subtitleClass, subtitleAttributes);

    Class<TextView> linkClass = TextView.class;
    ViewAttribute linkWidth = ViewProperties.layoutWidth(wrapContent);
    // As with the subtitle, the link's visibility binder wraps linkSource, while its text binding
    // gets a new HeaderLinkText. The link is tagged with FlagSet14.headerLink as a visual element,
    // is set clickable with a ListenerWrapper handler, and is drawn in the accent colour.
    HeaderLinkText linkSource = new HeaderLinkText();
    ViewAttribute linkVisibility = ViewProperties.visibilityGone(new PropertyBinder(linkSource));
    ViewAttribute linkElement = BindingHelper.visualElement(FlagSet14.headerLink);
    HeaderLinkClickHandler linkClickHandler = new HeaderLinkClickHandler();
    ViewAttribute linkClick = ViewProperties.onClick(new ListenerWrapper(linkClickHandler));
    ViewAttribute linkClickable = ViewProperties.clickable(Boolean.TRUE);
    HeaderStyleCondition linkCondition = new HeaderStyleCondition();
    ViewAttribute linkText = Icons.bodyText();
    ViewAttribute linkStyle = ViewProperties.textAppearance(bodyTextStyle);
    Attribute[] linkAttributes = {
      linkWidth,
      linkVisibility,
      linkElement,
      linkClick,
      linkClickable,
      new ConditionalAttribute(linkCondition, linkText, linkStyle),
      ViewProperties.textColor(Alignment.accent),
      ViewProperties.textBinding(new HeaderLinkText())
    };
    ClassViewFactory link = new ClassViewFactory(linkClass, linkAttributes);

    Class<TextView> detailClass = TextView.class;
    ViewAttribute detailWidth = ViewProperties.layoutWidth(wrapContent);
    HeaderStyleCondition detailCondition = new HeaderStyleCondition();
    ViewAttribute detailText = Icons.bodyText();
    ViewAttribute detailStyle = ViewProperties.textAppearance(bodyTextStyle);
    // Unlike the link, the detail text takes taps through ActionBinder.clickAction paired with
    // FlagSet14.headerDetail rather than through a ListenerWrapper. Its visibility binding to
    // HeaderDetailVisibility comes last in the array.
    Attribute[] detailAttributes = {
      detailWidth,
      new ConditionalAttribute(detailCondition, detailText, detailStyle),
      ViewProperties.textColor(Metrics.textColorPrimary()),
      ViewProperties.textBinding(new HeaderDetailText()),
      ActionBinder.clickAction(
          new HeaderDetailClickAction(), BindingProvider.of(FlagSet14.headerDetail)),
      ViewProperties.visibilityGone(new HeaderDetailVisibility())
    };
    ClassViewFactory detail = new ClassViewFactory(detailClass, detailAttributes);

    Class<TextView> noteClass = TextView.class;
    ViewAttribute noteWidth = ViewProperties.layoutWidth(wrapContent);
    HeaderStyleCondition noteCondition = new HeaderStyleCondition();
    ViewAttribute noteText = Icons.bodyText();
    ViewAttribute noteStyle = ViewProperties.textAppearance(bodyTextStyle);
    // The subtitle, link and detail bind visibility through visibilityGone, but the note binds it
    // through visibilityInvisible with HeaderNoteVisibility.
    Attribute[] noteAttributes = {
      noteWidth,
      new ConditionalAttribute(noteCondition, noteText, noteStyle),
      ViewProperties.textColor(Metrics.textColorPrimary()),
      ViewProperties.textBinding(new HeaderNoteText()),
      ViewProperties.visibilityInvisible(new HeaderNoteVisibility())
    };

    // The block's layout attributes come first, followed by its five text views in the order
    // title, subtitle, link, detail, note. The note's ClassViewFactory is created inline here.
    Attribute[] headerAttributes = {
      headerVisibility,
      headerOrientation,
      headerWidth,
      headerHeight,
      title,
      subtitle,
      link,
      detail,
      new ClassViewFactory(noteClass, noteAttributes)
    };
    // Inside the content column, the progress bar comes before the nested header block.
    Attribute[] contentAttributes = {
      contentWidth,
      contentHeight,
      contentOrientation,
      contentPaddingTop,
      progress,
      new ClassViewFactory(headerClass, headerAttributes)
    };
    // The leading icon, content column and trailing info image are passed in that order. Unlike
    // the other vote templates, no setChildren call follows on the result.
    return CardLayoutFactory.buildOverlayLayout(
        originIcon, new ClassViewFactory(contentClass, contentAttributes), infoImage);
  }
}
