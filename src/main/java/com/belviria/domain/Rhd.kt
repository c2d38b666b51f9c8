package com.belviria.domain

import com.belviria.domain.entities.CheckboxField

/**
 * Right-hand drive. Only key and label are set; the rest comes from CheckboxField.
 */
class Rhd() : CheckboxField(id = Fields.RHD, title = "Kierownica po prawej (Anglik)")
