/*
 * Builds a fresh list of AppUpdate entries on every call, from string resources and hard-coded
 * epoch-millisecond timestamps. Element 0 is a blank placeholder with timestamp 0. It is followed
 * by the news post and then updates 49 down to 1, for 51 entries in all. Each entry reads four
 * strings (header, body, icon, date) through the given Context, while its timestamp is a literal
 * that nothing here ties to the date string. Nothing is cached or sorted, so insertion order is
 * the returned order; after the placeholder the timestamps never increase, though some are equal.
 */
package com.miravex.gino.offlinenotepad.utilities

import android.content.Context
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.model.AppUpdate

/**
 * Needs a Context only to resolve string resources, so any Context with the app's resources works;
 * text comes back in that Context's configuration. There are no branches, and the function
 * inspects nothing, so every call returns the same 51 entries in the same order. It makes 200
 * getString calls per invocation (50 posts times four fields) and builds a new list each time.
 */
fun checkAndGetAppUpdates(
    context: Context
): List<AppUpdate> {
    // Mutable only while it is being filled. Each add appends at the end, so the order of the add
    // calls below is exactly the index order of the result.
    val appUpdateList = mutableListOf<AppUpdate>()

    // Insert an empty entry at the top
    val seeOlderDateMillis = 0L // for top
    // Index 0 has empty strings in all four text fields, so a consumer that renders every element
    // gets one entry with no text. Its timestamp 0 is below every other value here, so a
    // descending sort by timestamp would move it from the top to the end.
    appUpdateList.add(
        AppUpdate(
            header = "",
            body = "",
            updateIcon = "",
            date = "",
            timestamp = seeOlderDateMillis
        )
    )


    //  App News Info post
    val update50Header = context.getString(R.string.update_50_header)
    // getString resolves against the Context's current resources, so header and body follow its
    // locale; a key with no translation falls back to the default resource value.
    val update50Body = context.getString(R.string.update_50_body)
    // The icon is read as a plain string resource, not a drawable id, and its text is passed into
    // AppUpdate unchanged.
    val update50Icon = context.getString(R.string.update_50_icon)
    // The displayed date is its own localized string; nothing derives it from updatePostedDate50
    // or checks that the two agree.
    val update50Date = context.getString(R.string.update_50_date)

    // posted date in epoch milliseconds
    val updatePostedDate50 = 1737501966000L

    // Lands at index 1 with the largest timestamp in the list. 1737501966000 minus update 49's
    // 1694957484000 is 42544482000 ms, about 492 days.
    appUpdateList.add(
        AppUpdate(
            header = update50Header,
            body = update50Body,
            updateIcon = update50Icon,
            date = update50Date,
            timestamp = updatePostedDate50,
        )
    )




    /*                     *
     *   App News Posts:   *
     *                     */


    // Update # 49
    val update49Header = context.getString(R.string.update_49_header)
    // Same four-field pattern as above; resource names must follow update_<n>_<field> for R to
    // expose them.
    val update49Body = context.getString(R.string.update_49_body)
    val update49Icon = context.getString(R.string.update_49_icon)
    val update49Date = context.getString(R.string.update_49_date)

    // Index 2. It sits 1457824000 ms, about 16.9 days, above update 48's value, which keeps the
    // order non-increasing.
    val updatePostedDate49 = 1694957484000L

    // Appended after the news post, so updates run from 49 down to 1 from here on.
    appUpdateList.add(
        AppUpdate(
            header = update49Header,
            body = update49Body,
            updateIcon = update49Icon,
            date = update49Date,
            timestamp = updatePostedDate49,
        )
    )


    // Update # 48
    val update48Header = context.getString(R.string.update_48_header)
    val update48Body = context.getString(R.string.update_48_body)
    val update48Icon = context.getString(R.string.update_48_icon)
    val update48Date = context.getString(R.string.update_48_date)

    // Index 3. It is 31458591000 ms, about 364 days, above update 47's timestamp.
    val updatePostedDate48 = 1693499660000L

    appUpdateList.add(
        AppUpdate(
            header = update48Header,
            body = update48Body,
            updateIcon = update48Icon,
            date = update48Date,
            timestamp = updatePostedDate48,
        )
    )



    // Update # 47
    val update47Header = context.getString(R.string.update_47_header)
    val update47Body = context.getString(R.string.update_47_body)
    val update47Icon = context.getString(R.string.update_47_icon)
    val update47Date = context.getString(R.string.update_47_date)

    // Index 4. It is 1529613000 ms, about 17.7 days, above update 46's timestamp.
    val updatePostedDate47 = 1662041069000L

    appUpdateList.add(
        AppUpdate(
            header = update47Header,
            body = update47Body,
            updateIcon = update47Icon,
            date = update47Date,
            timestamp = updatePostedDate47,
        )
    )



    // Update # 46
    val update46Header = context.getString(R.string.update_46_header)
    val update46Body = context.getString(R.string.update_46_body)
    val update46Icon = context.getString(R.string.update_46_icon)
    val update46Date = context.getString(R.string.update_46_date)

    // Index 5. The gap to update 45 is 6162100000 ms, about 71 days.
    val updatePostedDate46 = 1660511456000L

    appUpdateList.add(
        AppUpdate(
            header = update46Header,
            body = update46Body,
            updateIcon = update46Icon,
            date = update46Date,
            timestamp = updatePostedDate46,
        )
    )



    // Update # 45
    val update45Header = context.getString(R.string.update_45_header)
    val update45Body = context.getString(R.string.update_45_body)
    val update45Icon = context.getString(R.string.update_45_icon)
    val update45Date = context.getString(R.string.update_45_date)

    // Index 6. It is 744990000 ms, about 8.6 days, above update 44's timestamp.
    val updatePostedDate45 = 1654349356000L

    appUpdateList.add(
        AppUpdate(
            header = update45Header,
            body = update45Body,
            updateIcon = update45Icon,
            date = update45Date,
            timestamp = updatePostedDate45,
        )
    )


    // Update # 44
    val update44Header = context.getString(R.string.update_44_header)
    val update44Body = context.getString(R.string.update_44_body)
    val update44Icon = context.getString(R.string.update_44_icon)
    val update44Date = context.getString(R.string.update_44_date)

    // Index 7. It is 608168000 ms, about 7 days, above update 43's timestamp.
    val updatePostedDate44 = 1653604366000L

    appUpdateList.add(
        AppUpdate(
            header = update44Header,
            body = update44Body,
            updateIcon = update44Icon,
            date = update44Date,
            timestamp = updatePostedDate44,
        )
    )



    // Update # 43
    val update43Header = context.getString(R.string.update_43_header)
    val update43Body = context.getString(R.string.update_43_body)
    val update43Icon = context.getString(R.string.update_43_icon)
    val update43Date = context.getString(R.string.update_43_date)

    // Index 8. It is only 114387000 ms, about 31.8 hours, above update 42's timestamp.
    val updatePostedDate43 = 1652996198000L

    appUpdateList.add(
        AppUpdate(
            header = update43Header,
            body = update43Body,
            updateIcon = update43Icon,
            date = update43Date,
            timestamp = updatePostedDate43,
        )
    )



    // Update # 42
    val update42Header = context.getString(R.string.update_42_header)
    val update42Body = context.getString(R.string.update_42_body)
    val update42Icon = context.getString(R.string.update_42_icon)
    val update42Date = context.getString(R.string.update_42_date)

    // Index 9. The gap to update 41 is 21791983000 ms, about 252 days.
    val updatePostedDate42 = 1652881811000L

    appUpdateList.add(
        AppUpdate(
            header = update42Header,
            body = update42Body,
            updateIcon = update42Icon,
            date = update42Date,
            timestamp = updatePostedDate42,
        )
    )



    // Update # 41
    val update41Header = context.getString(R.string.update_41_header)
    val update41Body = context.getString(R.string.update_41_body)
    val update41Icon = context.getString(R.string.update_41_icon)
    val update41Date = context.getString(R.string.update_41_date)

    // Index 10. It equals update 40's value exactly, so the timestamp alone cannot order these
    // two; their relative order comes from the add sequence.
    val updatePostedDate41 = 1631089828000L

    appUpdateList.add(
        AppUpdate(
            header = update41Header,
            body = update41Body,
            updateIcon = update41Icon,
            date = update41Date,
            timestamp = updatePostedDate41,
        )
    )


    // Update # 40
    val update40Header = context.getString(R.string.update_40_header)
    val update40Body = context.getString(R.string.update_40_body)
    val update40Icon = context.getString(R.string.update_40_icon)
    val update40Date = context.getString(R.string.update_40_date)

    // Index 11. It ties with update 41 and is 1248059000 ms, about 14.4 days, above update 39.
    val updatePostedDate40 = 1631089828000L

    appUpdateList.add(
        AppUpdate(
            header = update40Header,
            body = update40Body,
            updateIcon = update40Icon,
            date = update40Date,
            timestamp = updatePostedDate40,
        )
    )



    // Update # 39
    val update39Header = context.getString(R.string.update_39_header)
    val update39Body = context.getString(R.string.update_39_body)
    val update39Icon = context.getString(R.string.update_39_icon)
    val update39Date = context.getString(R.string.update_39_date)

    // Index 12. It is 7258842000 ms, about 84 days, above update 38's timestamp.
    val updatePostedDate39= 1629841769000L

    appUpdateList.add(
        AppUpdate(
            header = update39Header,
            body = update39Body,
            updateIcon = update39Icon,
            date = update39Date,
            timestamp = updatePostedDate39,
        )
    )


    // Update # 38
    val update38Header = context.getString(R.string.update_38_header)
    val update38Body = context.getString(R.string.update_38_body)
    val update38Icon = context.getString(R.string.update_38_icon)
    val update38Date = context.getString(R.string.update_38_date)

    // Index 13. It is 433766000 ms, about 5 days, above update 37's timestamp.
    val updatePostedDate38 = 1622582927000L

    appUpdateList.add(
        AppUpdate(
            header = update38Header,
            body = update38Body,
            updateIcon = update38Icon,
            date = update38Date,
            timestamp = updatePostedDate38,
        )
    )


    // Update # 37
    val update37Header = context.getString(R.string.update_37_header)
    val update37Body = context.getString(R.string.update_37_body)
    val update37Icon = context.getString(R.string.update_37_icon)
    val update37Date = context.getString(R.string.update_37_date)

    // Index 14. It is 4341257000 ms, about 50 days, above update 36's timestamp.
    val updatePostedDate37 = 1622149161000L

    appUpdateList.add(
        AppUpdate(
            header = update37Header,
            body = update37Body,
            updateIcon = update37Icon,
            date = update37Date,
            timestamp = updatePostedDate37,
        )
    )


    // Update # 36
    val update36Header = context.getString(R.string.update_36_header)
    val update36Body = context.getString(R.string.update_36_body)
    val update36Icon = context.getString(R.string.update_36_icon)
    val update36Date = context.getString(R.string.update_36_date)

    // Index 15. It is 8549133000 ms, about 99 days, above update 35's timestamp.
    val updatePostedDate36 = 1617807904000L

    appUpdateList.add(
        AppUpdate(
            header = update36Header,
            body = update36Body,
            updateIcon = update36Icon,
            date = update36Date,
            timestamp = updatePostedDate36,
        )
    )


    // Update # 35
    val update35Header = context.getString(R.string.update_35_header)
    val update35Body = context.getString(R.string.update_35_body)
    val update35Icon = context.getString(R.string.update_35_icon)
    val update35Date = context.getString(R.string.update_35_date)

    // Index 16. It is 7418501000 ms, about 86 days, above update 34's timestamp.
    val updatePostedDate35 = 1609258771000L

    appUpdateList.add(
        AppUpdate(
            header = update35Header,
            body = update35Body,
            updateIcon = update35Icon,
            date = update35Date,
            timestamp = updatePostedDate35,
        )
    )


    // Update # 34
    val update34Header = context.getString(R.string.update_34_header)
    val update34Body = context.getString(R.string.update_34_body)
    val update34Icon = context.getString(R.string.update_34_icon)
    val update34Date = context.getString(R.string.update_34_date)

    // Index 17. It is 1843739000 ms, about 21 days, above update 33's timestamp.
    val updatePostedDate34 = 1601840270000L

    appUpdateList.add(
        AppUpdate(
            header = update34Header,
            body = update34Body,
            updateIcon = update34Icon,
            date = update34Date,
            timestamp = updatePostedDate34,
        )
    )


    // Update # 33
    val update33Header = context.getString(R.string.update_33_header)
    val update33Body = context.getString(R.string.update_33_body)
    val update33Icon = context.getString(R.string.update_33_icon)
    val update33Date = context.getString(R.string.update_33_date)

    // Index 18. It equals update 32's value, a second tie whose order is fixed only by the add
    // calls.
    val updatePostedDate33 = 1599996531000L

    appUpdateList.add(
        AppUpdate(
            header = update33Header,
            body = update33Body,
            updateIcon = update33Icon,
            date = update33Date,
            timestamp = updatePostedDate33,
        )
    )


    // Update # 32
    val update32Header = context.getString(R.string.update_32_header)
    val update32Body = context.getString(R.string.update_32_body)
    val update32Icon = context.getString(R.string.update_32_icon)
    val update32Date = context.getString(R.string.update_32_date)

    // Index 19. It ties with update 33 and is 7005298000 ms, about 81 days, above update 31.
    val updatePostedDate32 = 1599996531000L

    appUpdateList.add(
        AppUpdate(
            header = update32Header,
            body = update32Body,
            updateIcon = update32Icon,
            date = update32Date,
            timestamp = updatePostedDate32,
        )
    )


    // Update # 31
    val update31Header = context.getString(R.string.update_31_header)
    val update31Body = context.getString(R.string.update_31_body)
    val update31Icon = context.getString(R.string.update_31_icon)
    val update31Date = context.getString(R.string.update_31_date)

    // Index 20. It is 498553000 ms, about 5.8 days, above update 30's timestamp.
    val updatePostedDate31 = 1592991233000L

    appUpdateList.add(
        AppUpdate(
            header = update31Header,
            body = update31Body,
            updateIcon = update31Icon,
            date = update31Date,
            timestamp = updatePostedDate31,
        )
    )


    // Update # 30
    val update30Header = context.getString(R.string.update_30_header)
    val update30Body = context.getString(R.string.update_30_body)
    val update30Icon = context.getString(R.string.update_30_icon)
    val update30Date = context.getString(R.string.update_30_date)

    // Index 21. It is 1571355000 ms, about 18 days, above update 29's timestamp.
    val updatePostedDate30 = 1592492680000L

    appUpdateList.add(
        AppUpdate(
            header = update30Header,
            body = update30Body,
            updateIcon = update30Icon,
            date = update30Date,
            timestamp = updatePostedDate30,
        )
    )


    // Update # 29
    val update29Header = context.getString(R.string.update_29_header)
    val update29Body = context.getString(R.string.update_29_body)
    val update29Icon = context.getString(R.string.update_29_icon)
    val update29Date = context.getString(R.string.update_29_date)

    // Index 22. It is 7129249000 ms, about 82.5 days, above update 28's timestamp.
    val updatePostedDate29 = 1590921325000L

    appUpdateList.add(
        AppUpdate(
            header = update29Header,
            body = update29Body,
            updateIcon = update29Icon,
            date = update29Date,
            timestamp = updatePostedDate29,
        )
    )

    // Update # 28
    val update28Header = context.getString(R.string.update_28_header)
    val update28Body = context.getString(R.string.update_28_body)
    val update28Icon = context.getString(R.string.update_28_icon)
    val update28Date = context.getString(R.string.update_28_date)

    // Index 23. It opens a run of four equal values (updates 28 to 25), the longest tie in the
    // list.
    val updatePostedDate28 = 1583792076000L

    appUpdateList.add(
        AppUpdate(
            header = update28Header,
            body = update28Body,
            updateIcon = update28Icon,
            date = update28Date,
            timestamp = updatePostedDate28,
        )
    )


    // Update # 27
    val update27Header = context.getString(R.string.update_27_header)
    val update27Body = context.getString(R.string.update_27_body)
    val update27Icon = context.getString(R.string.update_27_icon)
    val update27Date = context.getString(R.string.update_27_date)

    // Index 24. This is the second of the four entries that share 1583792076000.
    val updatePostedDate27 = 1583792076000L

    appUpdateList.add(
        AppUpdate(
            header = update27Header,
            body = update27Body,
            updateIcon = update27Icon,
            date = update27Date,
            timestamp = updatePostedDate27,
        )
    )


    // Update # 26
    val update26Header = context.getString(R.string.update_26_header)
    val update26Body = context.getString(R.string.update_26_body)
    val update26Icon = context.getString(R.string.update_26_icon)
    val update26Date = context.getString(R.string.update_26_date)

    // Index 25. This is the third entry with 1583792076000, so only its position separates it from
    // its neighbours.
    val updatePostedDate26 = 1583792076000L

    appUpdateList.add(
        AppUpdate(
            header = update26Header,
            body = update26Body,
            updateIcon = update26Icon,
            date = update26Date,
            timestamp = updatePostedDate26,
        )
    )


    // Update # 25
    val update25Header = context.getString(R.string.update_25_header)
    val update25Body = context.getString(R.string.update_25_body)
    val update25Icon = context.getString(R.string.update_25_icon)
    val update25Date = context.getString(R.string.update_25_date)

    // Index 26. It closes the four-way tie and is 856284000 ms, about 9.9 days, above update 24.
    val updatePostedDate25 = 1583792076000L

    appUpdateList.add(
        AppUpdate(
            header = update25Header,
            body = update25Body,
            updateIcon = update25Icon,
            date = update25Date,
            timestamp = updatePostedDate25,
        )
    )


    // Update # 24
    val update24Header = context.getString(R.string.update_24_header)
    val update24Body = context.getString(R.string.update_24_body)
    val update24Icon = context.getString(R.string.update_24_icon)
    val update24Date = context.getString(R.string.update_24_date)

    // Index 27. It is 904837000 ms, about 10.5 days, above update 23's timestamp.
    val updatePostedDate24 = 1582935792000L

    appUpdateList.add(
        AppUpdate(
            header = update24Header,
            body = update24Body,
            updateIcon = update24Icon,
            date = update24Date,
            timestamp = updatePostedDate24,
        )
    )


    // Update # 23
    val update23Header = context.getString(R.string.update_23_header)
    val update23Body = context.getString(R.string.update_23_body)
    val update23Icon = context.getString(R.string.update_23_icon)
    val update23Date = context.getString(R.string.update_23_date)

    // Index 28. It equals update 22's value, another pair ordered only by the add calls.
    val updatePostedDate23 = 1582030955000L

    appUpdateList.add(
        AppUpdate(
            header = update23Header,
            body = update23Body,
            updateIcon = update23Icon,
            date = update23Date,
            timestamp = updatePostedDate23,
        )
    )


    // Update # 22
    val update22Header = context.getString(R.string.update_22_header)
    val update22Body = context.getString(R.string.update_22_body)
    val update22Icon = context.getString(R.string.update_22_icon)
    val update22Date = context.getString(R.string.update_22_date)

    // Index 29. It ties with update 23 and is 59901000 ms, about 16.6 hours, above update 21.
    val updatePostedDate22 = 1582030955000L

    appUpdateList.add(
        AppUpdate(
            header = update22Header,
            body = update22Body,
            updateIcon = update22Icon,
            date = update22Date,
            timestamp = updatePostedDate22,
        )
    )


    // Update # 21
    val update21Header = context.getString(R.string.update_21_header)
    val update21Body = context.getString(R.string.update_21_body)
    val update21Icon = context.getString(R.string.update_21_icon)
    val update21Date = context.getString(R.string.update_21_date)

    // Index 30. It is 2116435000 ms, about 24.5 days, above update 20's timestamp.
    val updatePostedDate21 = 1581971054000L

    appUpdateList.add(
        AppUpdate(
            header = update21Header,
            body = update21Body,
            updateIcon = update21Icon,
            date = update21Date,
            timestamp = updatePostedDate21,
        )
    )


    // Update # 20
    val update20Header = context.getString(R.string.update_20_header)
    val update20Body = context.getString(R.string.update_20_body)
    val update20Icon = context.getString(R.string.update_20_icon)
    val update20Date = context.getString(R.string.update_20_date)

    // Index 31. From here down, each gap between neighbours is a whole multiple of 86400000 ms;
    // this one is 3024000000 ms, exactly 35 days.
    val updatePostedDate20 = 1579854619000L

    appUpdateList.add(
        AppUpdate(
            header = update20Header,
            body = update20Body,
            updateIcon = update20Icon,
            date = update20Date,
            timestamp = updatePostedDate20,
        )
    )


    // Update # 19
    val update19Header = context.getString(R.string.update_19_header)
    val update19Body = context.getString(R.string.update_19_body)
    val update19Icon = context.getString(R.string.update_19_icon)
    val update19Date = context.getString(R.string.update_19_date)

    // Index 32. It is 1036800000 ms, exactly 12 days, above update 18's timestamp.
    val updatePostedDate19 = 1576830619000L

    appUpdateList.add(
        AppUpdate(
            header = update19Header,
            body = update19Body,
            updateIcon = update19Icon,
            date = update19Date,
            timestamp = updatePostedDate19,
        )
    )


    // Update # 18
    val update18Header = context.getString(R.string.update_18_header)
    val update18Body = context.getString(R.string.update_18_body)
    val update18Icon = context.getString(R.string.update_18_icon)
    val update18Date = context.getString(R.string.update_18_date)

    // Index 33. It is 950400000 ms, exactly 11 days, above update 17's timestamp.
    val updatePostedDate18 = 1575793819000L

    appUpdateList.add(
        AppUpdate(
            header = update18Header,
            body = update18Body,
            updateIcon = update18Icon,
            date = update18Date,
            timestamp = updatePostedDate18,
        )
    )


    // Update # 17
    val update17Header = context.getString(R.string.update_17_header)
    val update17Body = context.getString(R.string.update_17_body)
    val update17Icon = context.getString(R.string.update_17_icon)
    val update17Date = context.getString(R.string.update_17_date)

    // Index 34. It is 2160000000 ms, exactly 25 days, above update 16's timestamp.
    val updatePostedDate17 = 1574843419000L

    appUpdateList.add(
        AppUpdate(
            header = update17Header,
            body = update17Body,
            updateIcon = update17Icon,
            date = update17Date,
            timestamp = updatePostedDate17,
        )
    )


    // Update # 16
    val update16Header = context.getString(R.string.update_16_header)
    val update16Body = context.getString(R.string.update_16_body)
    val update16Icon = context.getString(R.string.update_16_icon)
    val update16Date = context.getString(R.string.update_16_date)

    // Index 35. It is 432000000 ms, exactly 5 days, above update 15's timestamp.
    val updatePostedDate16 = 1572683419000L

    appUpdateList.add(
        AppUpdate(
            header = update16Header,
            body = update16Body,
            updateIcon = update16Icon,
            date = update16Date,
            timestamp = updatePostedDate16,
        )
    )


    // Update # 15
    val update15Header = context.getString(R.string.update_15_header)
    val update15Body = context.getString(R.string.update_15_body)
    val update15Icon = context.getString(R.string.update_15_icon)
    val update15Date = context.getString(R.string.update_15_date)

    // Index 36. It is 864000000 ms, exactly 10 days, above update 14's timestamp.
    val updatePostedDate15 = 1572251419000L

    appUpdateList.add(
        AppUpdate(
            header = update15Header,
            body = update15Body,
            updateIcon = update15Icon,
            date = update15Date,
            timestamp = updatePostedDate15,
        )
    )


    // Update # 14
    val update14Header = context.getString(R.string.update_14_header)
    val update14Body = context.getString(R.string.update_14_body)
    val update14Icon = context.getString(R.string.update_14_icon)
    val update14Date = context.getString(R.string.update_14_date)

    // Index 37. It is 518400000 ms, exactly 6 days, above update 13's timestamp.
    val updatePostedDate14 = 1571387419000L

    appUpdateList.add(
        AppUpdate(
            header = update14Header,
            body = update14Body,
            updateIcon = update14Icon,
            date = update14Date,
            timestamp = updatePostedDate14,
        )
    )


    // Update # 13
    val update13Header = context.getString(R.string.update_13_header)
    val update13Body = context.getString(R.string.update_13_body)
    val update13Icon = context.getString(R.string.update_13_icon)
    val update13Date = context.getString(R.string.update_13_date)

    // Index 38. It is 950400000 ms, exactly 11 days, above update 12's timestamp.
    val updatePostedDate13 = 1570869019000L

    appUpdateList.add(
        AppUpdate(
            header = update13Header,
            body = update13Body,
            updateIcon = update13Icon,
            date = update13Date,
            timestamp = updatePostedDate13,
        )
    )

    // Update # 12
    val update12Header = context.getString(R.string.update_12_header)
    val update12Body = context.getString(R.string.update_12_body)
    val update12Icon = context.getString(R.string.update_12_icon)
    val update12Date = context.getString(R.string.update_12_date)

    // Index 39. It is 1209600000 ms, exactly 14 days, above update 11's timestamp.
    val updatePostedDate12 = 1569918619000L

    appUpdateList.add(
        AppUpdate(
            header = update12Header,
            body = update12Body,
            updateIcon = update12Icon,
            date = update12Date,
            timestamp = updatePostedDate12,
        )
    )


    // Update # 11
    val update11Header = context.getString(R.string.update_11_header)
    val update11Body = context.getString(R.string.update_11_body)
    val update11Icon = context.getString(R.string.update_11_icon)
    val update11Date = context.getString(R.string.update_11_date)

    // Index 40. It is 1814400000 ms, exactly 21 days, above update 10's timestamp.
    val updatePostedDate11 = 1568709019000L

    appUpdateList.add(
        AppUpdate(
            header = update11Header,
            body = update11Body,
            updateIcon = update11Icon,
            date = update11Date,
            timestamp = updatePostedDate11,
        )
    )

    // Update # 10
    val update10Header = context.getString(R.string.update_10_header)
    val update10Body = context.getString(R.string.update_10_body)
    val update10Icon = context.getString(R.string.update_10_icon)
    val update10Date = context.getString(R.string.update_10_date)

    // Index 41. It is 777600000 ms, exactly 9 days, above update 9's timestamp.
    val updatePostedDate10 = 1566894619000L

    appUpdateList.add(
        AppUpdate(
            header = update10Header,
            body = update10Body,
            updateIcon = update10Icon,
            date = update10Date,
            timestamp = updatePostedDate10,
        )
    )

    // Update # 9
    val update9Header = context.getString(R.string.update_9_header)
    val update9Body = context.getString(R.string.update_9_body)
    val update9Icon = context.getString(R.string.update_9_icon)
    val update9Date = context.getString(R.string.update_9_date)

    // Index 42. It is 172800000 ms, exactly 2 days, above update 8's timestamp.
    val updatePostedDate9 = 1566117019000L

    appUpdateList.add(
        AppUpdate(
            header = update9Header,
            body = update9Body,
            updateIcon = update9Icon,
            date = update9Date,
            timestamp = updatePostedDate9,
        )
    )

    // Update # 8
    val update8Header = context.getString(R.string.update_8_header)
    val update8Body = context.getString(R.string.update_8_body)
    val update8Icon = context.getString(R.string.update_8_icon)
    val update8Date = context.getString(R.string.update_8_date)

    // Index 43. It is 1036800000 ms, exactly 12 days, above update 7's timestamp.
    val updatePostedDate8 = 1565944219000L

    appUpdateList.add(
        AppUpdate(
            header = update8Header,
            body = update8Body,
            updateIcon = update8Icon,
            date = update8Date,
            timestamp = updatePostedDate8,
        )
    )


    // Update # 7
    val update7Header = context.getString(R.string.update_7_header)
    val update7Body = context.getString(R.string.update_7_body)
    val update7Icon = context.getString(R.string.update_7_icon)
    val update7Date = context.getString(R.string.update_7_date)

    // Index 44. It is 1641600000 ms, exactly 19 days, above update 6's timestamp.
    val updatePostedDate7 = 1564907419000L

    appUpdateList.add(
        AppUpdate(
            header = update7Header,
            body = update7Body,
            updateIcon = update7Icon,
            date = update7Date,
            timestamp = updatePostedDate7,
        )
    )


    // Update # 6
    val update6Header = context.getString(R.string.update_6_header)
    val update6Body = context.getString(R.string.update_6_body)
    val update6Icon = context.getString(R.string.update_6_icon)
    val update6Date = context.getString(R.string.update_6_date)

    // Index 45. It is 3110400000 ms, exactly 36 days, above update 5's timestamp.
    val updatePostedDate6 = 1563265819000L

    appUpdateList.add(
        AppUpdate(
            header = update6Header,
            body = update6Body,
            updateIcon = update6Icon,
            date = update6Date,
            timestamp = updatePostedDate6,
        )
    )

    // Update # 5
    val update5Header = context.getString(R.string.update_5_header)
    val update5Body = context.getString(R.string.update_5_body)
    val update5Icon = context.getString(R.string.update_5_icon)
    val update5Date = context.getString(R.string.update_5_date)

    // Index 46. It is 432000000 ms, exactly 5 days, above update 4's timestamp.
    val updatePostedDate5 = 1560155419000L

    appUpdateList.add(
        AppUpdate(
            header = update5Header,
            body = update5Body,
            updateIcon = update5Icon,
            date = update5Date,
            timestamp = updatePostedDate5,
        )
    )


    // Update # 4
    val update4Header = context.getString(R.string.update_4_header)
    val update4Body = context.getString(R.string.update_4_body)
    val update4Icon = context.getString(R.string.update_4_icon)
    val update4Date = context.getString(R.string.update_4_date)

    // Index 47. It is 345600000 ms, exactly 4 days, above update 3's timestamp.
    val updatePostedDate4 = 1559723419000L

    appUpdateList.add(
        AppUpdate(
            header = update4Header,
            body = update4Body,
            updateIcon = update4Icon,
            date = update4Date,
            timestamp = updatePostedDate4,
        )
    )


    // Update # 3
    val update3Header = context.getString(R.string.update_3_header)
    val update3Body = context.getString(R.string.update_3_body)
    val update3Icon = context.getString(R.string.update_3_icon)
    val update3Date = context.getString(R.string.update_3_date)

    // Index 48. It is 864000000 ms, exactly 10 days, above update 2's timestamp.
    val updatePostedDate3 = 1559377819000L

    appUpdateList.add(
        AppUpdate(
            header = update3Header,
            body = update3Body,
            updateIcon = update3Icon,
            date = update3Date,
            timestamp = updatePostedDate3,
        )
    )


    // Update # 2
    val update2Header = context.getString(R.string.update_2_header)
    val update2Body = context.getString(R.string.update_2_body)
    val update2Icon = context.getString(R.string.update_2_icon)
    val update2Date = context.getString(R.string.update_2_date)

    // Index 49. It is 12528000000 ms, exactly 145 days, above update 1's timestamp, the widest gap
    // among updates 20 to 1.
    val updatePostedDate2 = 1558513819000L

    appUpdateList.add(
        AppUpdate(
            header = update2Header,
            body = update2Body,
            updateIcon = update2Icon,
            date = update2Date,
            timestamp = updatePostedDate2,
        )
    )


    // Update # 1
    val update1Header = context.getString(R.string.update_1_header)
    val update1Body = context.getString(R.string.update_1_body)
    val update1Icon = context.getString(R.string.update_1_icon)
    val update1Date = context.getString(R.string.update_1_date)

    // Index 50, the last element. It has the smallest timestamp apart from the placeholder's 0.
    val updatePostedDate1 = 1545985819000L

    // A new update added below this one would become the new last index; a newer one must be
    // inserted before the news post or update 49 to keep the non-increasing order.
    appUpdateList.add(
        AppUpdate(
            header = update1Header,
            body = update1Body,
            updateIcon = update1Icon,
            date = update1Date,
            timestamp = updatePostedDate1,
        )
    )


    // The declared List type exposes no mutators to callers, but the object is the MutableList
    // filled above. Its size is 51, and a fresh instance is built on each call, so changes to one
    // result never affect another.
    return appUpdateList
}
