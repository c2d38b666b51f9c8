/*
 * Declares the checkbox field stored under Fields.GROSS_NET, with a fixed title.
 */
package com.belviria.domain

import com.belviria.domain.entities.CheckboxField

class GrossNet() : CheckboxField(id = Fields.GROSS_NET, title = "Cena netto (+ 23% VAT)")
