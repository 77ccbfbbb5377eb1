/*
 * Two language constants, EN and RU, with no other data attached.
 */
package online.landanor.app.data.remote.model.users

enum class Lang {
    EN, RU
}
