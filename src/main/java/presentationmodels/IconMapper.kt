package presentationmodels

/**
 * Maps booking details to the icons the trip screens show.
 */
class IconMapper
