package action

/**
 * An event a row or view hands to its [ActionDispatcher] (e.g. a refund option being picked).
 */
interface Action
