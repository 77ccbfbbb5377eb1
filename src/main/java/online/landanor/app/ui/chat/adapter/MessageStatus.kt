/*
 * Two states a pending entry can show: sending or failed.
 */
package online.landanor.app.ui.chat.adapter

enum class MessageStatus { SENDING, ERROR }
