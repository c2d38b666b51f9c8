package com.belviria.domain

import com.belviria.domain.entities.CheckboxField

/**
 * Pearl paint. Only key and label are set; the rest comes from CheckboxField.
 */
class Perlowy() : CheckboxField(id = Fields.PEARL, title = "Perłowy")
