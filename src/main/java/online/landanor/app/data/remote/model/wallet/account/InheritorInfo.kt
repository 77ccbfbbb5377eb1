/*
 * Mutable record of one inheritor's username, inheritance date and share, plus the contracts tied
 * to it; InhRow.getInheritorsInfo fills it with a one-contract list.
 */
package online.landanor.app.data.remote.model.wallet.account

import java.util.ArrayList

import online.landanor.app.data.remote.model.wallet.Contract

data class InheritorInfo(var inheritorUsername: String,
                         var inheritanceDate : String,
                         var share : String,
                         var smartContracts : ArrayList<Contract>)
