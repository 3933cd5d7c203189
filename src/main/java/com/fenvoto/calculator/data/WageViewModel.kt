/*
 * Holds three lists, workers, work records and payroll payments, each read once from the
 * repository at construction and republished through read-only state flows. The repository stays
 * the store of record. Each setter writes the whole list through and then emits it. refresh
 * re-reads all three lists to pick up changes made elsewhere.
 */
package com.fenvoto.calculator.data

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.fenvoto.calculator.data.model.PayrollPaymentModel
import com.fenvoto.calculator.data.model.WorkRecordModel
import com.fenvoto.calculator.data.model.WorkerModel
import com.fenvoto.calculator.data.repository.WageDataSnapshot
import com.fenvoto.calculator.data.repository.WageRepository
import com.fenvoto.calculator.data.repository.WageRepositoryProvider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * AndroidViewModel that loads wage data from the repository and exposes it as state flows.
 * Setters save to the repository before publishing the new value.
 */
class WageViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Must be declared before the flows below, because their initial values read from it and
     * property initializers run in declaration order.
     */
    private val repository: WageRepository = WageRepositoryProvider.get(application)

    private val _workers = MutableStateFlow(repository.getWorkers())
    val workers: StateFlow<List<WorkerModel>> = _workers.asStateFlow()

    private val _workRecords = MutableStateFlow(repository.getWorkRecords())
    val workRecords: StateFlow<List<WorkRecordModel>> = _workRecords.asStateFlow()

    private val _payrollPayments = MutableStateFlow(repository.getPayrollPayments())
    val payrollPayments: StateFlow<List<PayrollPaymentModel>> = _payrollPayments.asStateFlow()

    /**
     * Replaces the whole list. Because the save comes first, a save that throws leaves the flow
     * unchanged. StateFlow does not re-emit a list equal to the current one.
     */
    fun setWorkers(value: List<WorkerModel>) {
        repository.saveWorkers(value)
        _workers.value = value
    }

    fun setWorkRecords(value: List<WorkRecordModel>) {
        repository.saveWorkRecords(value)
        _workRecords.value = value
    }

    fun setPayrollPayments(value: List<PayrollPaymentModel>) {
        repository.savePayrollPayments(value)
        _payrollPayments.value = value
    }

    /**
     * Each list is read separately, so observers may see the workers updated before the records
     * and payments.
     */
    fun refresh() {
        _workers.value = repository.getWorkers()
        _workRecords.value = repository.getWorkRecords()
        _payrollPayments.value = repository.getPayrollPayments()
    }

    /**
     * Read straight from the repository rather than from the flows held here.
     */
    fun getSnapshot(): WageDataSnapshot = repository.getSnapshot()
}
