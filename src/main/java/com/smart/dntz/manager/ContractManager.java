package com.smart.dntz.manager;

import com.smart.dntz.bean.ContractBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the latest contract list, fed by ContractInfoTask. A contract is looked up by its commodity
 * id, which is also its contract code.
 */
public class ContractManager {
    private static final ContractManager instance = new ContractManager();

    private volatile List<ContractBean> contracts = Collections.emptyList();

    private ContractManager() {
    }

    public static ContractManager getInstance() {
        return instance;
    }

    /**
     * Never null; empty until the first answer.
     */
    public List<ContractBean> getContracts() {
        return contracts;
    }

    /**
     * Null when no contract has that code.
     */
    public ContractBean getContract(String contractCode) {
        for (ContractBean contract : contracts) {
            if (contract.getCommodityId() != null && contract.getCommodityId().equals(contractCode)) {
                return contract;
            }
        }
        return null;
    }

    /**
     * A null list (no data) keeps the previous contracts.
     */
    public void setContracts(List<ContractBean> contracts) {
        if (contracts != null) {
            this.contracts = Collections.unmodifiableList(new ArrayList<>(contracts));
        }
    }
}
