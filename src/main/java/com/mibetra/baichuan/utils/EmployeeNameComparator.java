/*
 * Orders employees case-insensitively by the string from getFullNameSpell, for use where a raw
 * Comparator is needed.
 */
package com.mibetra.baichuan.utils;

import com.mibetra.baichuan.qixin.beans.EnterpriseRegistrationEmployee;

import java.util.Comparator;

final class EmployeeNameComparator implements Comparator {
    @Override
    public int compare(Object employee1, Object employee2)
    {
        // Elements that are not EnterpriseRegistrationEmployee throw ClassCastException.
        return compareEmployees((EnterpriseRegistrationEmployee)employee1, (EnterpriseRegistrationEmployee)employee2);
    }

    public int compareEmployees(EnterpriseRegistrationEmployee employee1, EnterpriseRegistrationEmployee employee2)
    {
        String fullName1;
        String fullName2;
        fullName1 = employee1.getFullNameSpell();
        fullName2 = employee2.getFullNameSpell();

        // Both names must be non-null, since CASE_INSENSITIVE_ORDER throws on null; "li" and "Li"
        // compare equal.
        return String.CASE_INSENSITIVE_ORDER.compare(fullName1, fullName2);
    }
}
