/*
 * An optional checkbox keyed Fields.DAMAGED; every other setting is a CheckboxField default.
 */
package com.belviria.domain

import com.belviria.domain.entities.CheckboxField

class Damaged() : CheckboxField(id = Fields.DAMAGED, title = "Uszkodzony")
