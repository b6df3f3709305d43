/*
 * Supplies the fixed expense and income category lists and lookups over them. The JvmName
 * annotation fixes the Java-visible class name of these top-level members. categoriesFor picks the
 * list for a transaction type. categoryById searches both lists and never fails. In every entry,
 * id and name are identical, and colors repeat across entries.
 */
@file:JvmName("CategoryKt")

package com.galvivik.app.domain.model

val CATEGORIES = listOf(
    Category("transport_fuel", "transport_fuel", "Transport & Fuel", "ic_cat_transport", "#4DD9DC"),
    Category("food_dining", "food_dining", "Food & Dining", "ic_cat_food", "#FF6B6B"),
    Category("shopping", "shopping", "Shopping", "ic_cat_shopping", "#9B72FF"),
    Category("gifts", "gifts", "Gifts", "ic_cat_gifts", "#FF9F43"),
    Category("health", "health", "Health", "ic_cat_health", "#FF6FD8"),
    Category("home_bills", "home_bills", "Home & Bills", "ic_cat_home", "#C8F135"),
    Category("tech_gadgets", "tech_gadgets", "Tech & Gadgets", "ic_cat_tech", "#4DD9DC"),
    Category("entertainment", "entertainment", "Entertainment", "ic_cat_entertainment", "#FF6B6B"),
    Category("travel", "travel", "Travel", "ic_cat_travel", "#9B72FF"),
    Category("education", "education", "Education", "ic_cat_education", "#FF9F43"),
    Category("work_business", "work_business", "Work & Business", "ic_cat_work", "#C8F135"),
    Category("other", "other", "Other", "ic_cat_other", "#8A8FA8"),
)

/**
 * Matches the id of the Salary entry in INCOME_CATEGORIES, so categoryById resolves it to that
 * entry.
 */
const val MONTHLY_INCOME_CATEGORY_ID = "income_salary"

/**
 * Every income id carries the "income_" prefix, so no income id clashes with an expense id such as
 * "other".
 */
val INCOME_CATEGORIES = listOf(
    Category("income_salary", "income_salary", "Salary", "ic_cat_work", "#24946F"),
    Category("income_business", "income_business", "Business", "ic_cat_work", "#239DA1"),
    Category("income_freelance", "income_freelance", "Freelance", "ic_cat_tech", "#4D89E8"),
    Category("income_investment", "income_investment", "Investment", "ic_cat_bills", "#7467D9"),
    Category("income_gift", "income_gift", "Gift", "ic_cat_gifts", "#EC9742"),
    Category("income_refund", "income_refund", "Refund", "ic_cat_reimbursable", "#E7655B"),
    Category("income_rent", "income_rent", "Rental", "ic_cat_home", "#A6CA36"),
    Category("income_other", "income_other", "Other", "ic_cat_other", "#8A8FA8"),
)

/**
 * Any type other than INCOME receives the expense list.
 */
fun categoriesFor(transactionType: TransactionType): List<Category> =
    if (transactionType == TransactionType.INCOME) INCOME_CATEGORIES else CATEGORIES

/**
 * Builds the combined list on each call. An unknown id falls back to the first expense entry, so
 * "xyz" yields Transport & Fuel rather than null.
 */
fun categoryById(id: String): Category =
    (CATEGORIES + INCOME_CATEGORIES).firstOrNull { it.id == id } ?: CATEGORIES.first()
