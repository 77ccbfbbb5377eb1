/*
 * Gives a type a string value that EnumByValueAdapter uses as its JSON form.
 */
package online.landanor.app.data.eos.tasks

interface HasValue { val value: String  }
