/*
 * Defines a Roboto font family in three weights and a Material Typography whose every style uses
 * it, then adds extension properties that expose the Material slots under other names, plus two
 * styles derived from them. Each style fixes family, weight, size and line height, with line
 * height 2 to 4 sp above the font size.
 */
package app.ui3

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.prilaria.R

/**
 * The regular font has no weight given, so it serves as the Normal weight, while styles asking for
 * Medium or Bold resolve to the matching files.
 */
internal val robotoFontFamily = FontFamily(
    Font(R.font.roboto_regular),
    Font(R.font.roboto_medium, FontWeight.Medium),
    Font(R.font.roboto_bold, FontWeight.Bold)
)

/**
 * Slot names do not follow size order: h4 is 18 sp Medium, the same size as Bold h2, and caption
 * at 14 sp is larger than body2 at 11 sp.
 */
internal val typography = Typography(
    h1 = TextStyle(
        fontFamily = robotoFontFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 20.sp,
        lineHeight = 23.sp
    ),
    h2 = TextStyle(
        fontFamily = robotoFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
        lineHeight = 21.sp
    ),
    h3 = TextStyle(
        fontFamily = robotoFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        lineHeight = 19.sp
    ),
    h4 = TextStyle(
        fontFamily = robotoFontFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 18.sp,
        lineHeight = 21.sp
    ),
    h5 = TextStyle(
        fontFamily = robotoFontFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        lineHeight = 16.sp
    ),
    h6 = TextStyle(
        fontFamily = robotoFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        lineHeight = 14.sp
    ),
    subtitle1 = TextStyle(
        fontFamily = robotoFontFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 12.sp,
        lineHeight = 14.sp
    ),
    body1 = TextStyle(
        fontFamily = robotoFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        lineHeight = 16.sp,
    ),
    body2 = TextStyle(
        fontFamily = robotoFontFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 11.sp,
        lineHeight = 13.sp,
    ),
    caption = TextStyle(
        fontFamily = robotoFontFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        lineHeight = 16.sp,
    ),
    overline = TextStyle(
        fontFamily = robotoFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 9.sp,
        lineHeight = 11.sp
    ),
)

/**
 * These getters run on each access and read the receiver's slot, so a Typography with a different
 * h4 yields a different titleLarge.
 */
internal val Typography.titleLarge get() = h4
internal val Typography.titleMedium get() = h5
internal val Typography.titleSmall get() = h6
internal val Typography.bodyMedium get() = body1

internal val Typography.bodySmall get() = body2

internal val Typography.labelLarge get() = caption
internal val Typography.labelMedium get() = subtitle1
internal val Typography.headlineLarge get() = h1
internal val Typography.headlineMedium get() = h2
internal val Typography.headlineSmall get() = h3
internal val Typography.labelSmall get() = overline

/**
 * Copies Bold h2 and raises 18 sp to 24 sp and 21 sp to 28 sp, building a new TextStyle on every
 * read.
 */
internal val Typography.headlineLargest
    get() = h2.copy(
        fontSize = 24.sp,
        lineHeight = 28.sp
    )

/**
 * Starts from caption through labelLarge (14 sp, 16 sp line height) and changes only the size, so
 * the line height stays 16 sp, equal to the new size.
 */
internal val Typography.labelSubmitButton get() = labelLarge.copy(fontSize = 16.sp)
