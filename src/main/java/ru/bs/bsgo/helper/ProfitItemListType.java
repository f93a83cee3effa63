/*
 * Gson type token that keeps the List<ProfitItem> generic type when deserialising the JSON array.
 */
package ru.bs.bsgo.helper;

import java.util.List;

import ru.bs.bsgo.helper.item.ProfitItem;

final class ProfitItemListType extends com.google.gson.reflect.TypeToken<List<ProfitItem>> {
}
