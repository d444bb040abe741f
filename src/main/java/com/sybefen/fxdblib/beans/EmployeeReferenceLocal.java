package com.sybefen.fxdblib.beans;

import com.lidroid.xutils.db.annotation.Table;

/**
 * Name of an employee a session refers to; one row per EmployeeId, a newer insert replaces the
 * older.
 */
@Table(name = "employeereference", execAfterTableCreated = "CREATE TRIGGER trigger_employeereference_replace"
		+ " BEFORE INSERT ON employeereference BEGIN DELETE FROM employeereference WHERE EmployeeId = NEW.EmployeeId; END")
public class EmployeeReferenceLocal {
	int id;
	int EmployeeId;
	String EmployeeName;

	public void setEmployeeId(int employeeId) {
		EmployeeId = employeeId;
	}

	public void setEmployeeName(String employeeName) {
		EmployeeName = employeeName;
	}
}
