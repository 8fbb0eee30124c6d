package app.rating

/** Where a rating form was opened from; NONE when the screen itself shows it. */
enum class RatingSource {
    NONE
}
