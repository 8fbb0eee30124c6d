/*
 * User roles, each carrying a string value; NONE's value is uppercase.
 */
package app.user

enum class UserMode(val value: String){
    BUYER("buyer"),
    COURIER("courier"),
    NONE("NONE")
}
