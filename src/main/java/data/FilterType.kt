package data

/**
 * Declaration order fixes each entry's ordinal. Inserting a type before others shifts the ordinal
 * of every later entry.
 */
enum class FilterType {
    CHECKBOX,        // Багатовибіркові фильтры (переключалки)
    INPUT,           // Текстовое поле
    LOCATION,        // Выбор местоположения.
    RADIO,
    RANGE,           // Фильтр диапазона
    SELECT,          // Одновыбіркові фильтры (выпадающий список)
    SWITCH,
    CHIPS,
    TOGGLE,
    FILES,           // Медиафайлы и изображения
    TEXTAREA,        // Расширенное текстовое поле
    DATE,            // Выбор даты
    PRICE,           // Фильтр выбора цены
    PHONE,
    BRANDPROGRAM,    // Пакет брендированной пропозиции
    GROUPEXPAND,
    GROUPCOLLAPSE,   // Спрятать дополнительные параметры
    NONE
}
