package online.landanor.app.util.esr.models

/**
 * The identity a request asks for. scope is set by protocol version 3 requests only; a null
 * permissionLevel lets the signer choose.
 */
class Identity(val scope: AccountName?, val permissionLevel: PermissionLevel?)
